/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate.entity;

/** Why an update check or download ended without an update. */
public class UpdateError extends Throwable {
    /** XUpdate was not initialised, no update service was set, or no update URL was given. */
    public static final int CHECK_NOT_SET = 2000;
    /** The update URL could not be fetched. */
    public static final int CHECK_HTTP_FAILED = 2001;
    /** wifi only was set and the device is not on wifi. */
    public static final int CHECK_NOT_WIFI = 2002;
    /** The reply could not be read as update information. */
    public static final int CHECK_PARSE_FAILED = 2003;
    /** There is no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** The new version could not be downloaded. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}

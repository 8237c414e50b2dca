/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** The network side the app hands to XUpdate (the app writes it with its HTTP client). */
public interface IUpdateHttpService {
    /** GET url with params as its query; the body text or the error goes to callBack. */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** POST params as a form to url; the body text or the error goes to callBack. */
    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Saves url as path/fileName, reporting to callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    /** Stops the download of url, if it runs. */
    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress from 0 to 1; total in bytes (-1 when unknown). */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}

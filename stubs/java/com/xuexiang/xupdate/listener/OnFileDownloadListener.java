/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate.listener;

import java.io.File;

/** Progress of the new version's download, on the main thread. */
public interface OnFileDownloadListener {
    void onStart();

    /** progress from 0 to 1; total in bytes (-1 when unknown). */
    void onProgress(float progress, long total);

    /** The downloaded file; installing it is the app's part (this replacement installs nothing). */
    void onCompleted(File file);

    void onError(Throwable throwable);
}

/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/** Told, on the main thread, when a check or download ends without an update. */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}

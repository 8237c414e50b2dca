/*
 * Plain stand-in for the Umeng share / social SDK (com.umeng.socialize), written for this project
 * from the project's callers with only the members it uses. Share and sign-in services are not
 * rebuilt: nothing leaves the device and no platform app is opened.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/** Shares media to a platform: the stand-in reports start, then success (an error without media). */
public class ShareAction {
    private UMImage media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    /**
     * The activity is dropped; Umeng opens the platform's app from it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (media == null) {
            listener.onError(platform, new IllegalStateException("nothing to share"));
        } else {
            listener.onResult(platform);
        }
    }
}

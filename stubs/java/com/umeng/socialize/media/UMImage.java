/*
 * Plain stand-in for the Umeng share / social SDK (com.umeng.socialize), written for this project
 * from the project's callers with only the members it uses. Share and sign-in services are not
 * rebuilt: nothing leaves the device and no platform app is opened.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share, with an optional thumbnail. */
public class UMImage {
    private final Bitmap bitmap;
    private UMImage thumb;

    /**
     * The context is ignored; the bitmap is only held.
     */
    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}

/*
 * Plain stand-in for the Umeng share / social SDK (com.umeng.socialize), written for this project
 * from the project's callers with only the members it uses. Share and sign-in services are not
 * rebuilt: nothing leaves the device and no platform app is opened.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    /** The action of UMShareAPI.getPlatformInfo. */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** data: uid, name, gender, iconurl, city, province. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}

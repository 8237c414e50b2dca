/*
 * Plain stand-in for the Umeng share / social SDK (com.umeng.socialize), written for this project
 * from the project's callers with only the members it uses. Share and sign-in services are not
 * rebuilt: nothing leaves the device and no platform app is opened.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-in with a platform: the stand-in hands back at once a profile made from the platform's
 * name. No platform screen is opened, so results, release and saved state have nothing to carry.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Always completes with a made-up profile and never calls onError or onCancel, where Umeng
     * signs in through the platform itself.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String name = platform.name().toLowerCase(Locale.ROOT);
        Map<String, String> data = new HashMap<>();
        data.put("uid", name + "-uid");
        data.put("name", name + " user");
        data.put("gender", "男");
        data.put("iconurl", "");
        data.put("city", "");
        data.put("province", "");
        listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}

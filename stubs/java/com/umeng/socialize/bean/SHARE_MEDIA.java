/*
 * Plain stand-in for the Umeng share / social SDK (com.umeng.socialize), written for this project
 * from the project's callers with only the members it uses. Share and sign-in services are not
 * rebuilt: nothing leaves the device and no platform app is opened.
 */
package com.umeng.socialize.bean;

/** The share / sign-in platforms the app names. */
public enum SHARE_MEDIA {
    /**
     * Umeng's enum lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ
}

/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate.entity;

/**
 * The update information the update URL answers, read by Gson under these field names:
 * {"mHasUpdate":true,"mIsForce":false,"mVersionCode":2,"mVersionName":"1.1","mUpdateContent":"...",
 *  "mDownloadEntity":{"mDownloadUrl":"http://...","mCacheDir":"...","mSize":1024}}
 * (mSize in KB).
 */
public class UpdateEntity {
    private boolean mHasUpdate;
    private boolean mIsForce;
    private int mVersionCode;
    private String mVersionName;
    private String mUpdateContent;
    private DownloadEntity mDownloadEntity;

    public boolean isHasUpdate() {
        return mHasUpdate;
    }

    public boolean isForce() {
        return mIsForce;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getUpdateContent() {
        return mUpdateContent;
    }

    public DownloadEntity getDownloadEntity() {
        return mDownloadEntity;
    }

    /** Where the new version's file is and where it goes. */
    public static class DownloadEntity {
        /**
         * No MD5 is carried, so nothing can verify the downloaded file as the library does.
         */
        private String mDownloadUrl;
        private String mCacheDir;
        private long mSize;

        public String getDownloadUrl() {
            return mDownloadUrl;
        }

        public String getCacheDir() {
            return mCacheDir;
        }

        public long getSize() {
            return mSize;
        }
    }
}

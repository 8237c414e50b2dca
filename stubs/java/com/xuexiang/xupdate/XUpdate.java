/*
 * Replacement for the XUpdate library (com.xuexiang.xupdate), written for this project from the
 * project's callers; it has only the members the project uses.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnFileDownloadListener;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App-wide update settings (get()...init(app)) and update checks (newBuild(ctx)...update()): the
 * update URL is asked through the app's IUpdateHttpService with the common params, the reply is
 * read by the given parser, and a newer version (hasUpdate and a version code above the installed
 * one) goes to the prompter, or straight to the download in auto mode; anything else goes to the
 * failure listener (2004 when there is no newer version). Silent install is not rebuilt: the flag
 * is kept, and the downloaded file is handed to the prompter's listener.
 */
public final class XUpdate {
    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Application app;
    private boolean debug;
    private boolean wifiOnly;
    private boolean get = true;
    private boolean autoMode;
    private boolean silentInstall;
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Check only on wifi. */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /** Ask the update URL by GET (else POST). */
    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    /** Download a newer version without prompting. */
    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /** A parameter sent with every check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
        app = application;
        log("init, params " + params + ", silent install " + silentInstall);
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    private void fail(int code, String message) {
        log("failure " + code + ": " + message);
        if (failureListener != null) {
            failureListener.onFailure(new UpdateError(code, message));
        }
    }

    /** One update check. */
    public static class Builder implements IUpdateProxy {
        private final Context context;
        private String updateUrl;
        private AbstractUpdateParser parser;
        private IUpdatePrompter prompter;
        private String downloadUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder updateParser(AbstractUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        /** Starts the check; its outcome arrives on the main thread. */
        public void update() {
            XUpdate x = INSTANCE;
            if (x.app == null || x.httpService == null || TextUtils.isEmpty(updateUrl)) {
                x.fail(UpdateError.CHECK_NOT_SET, "XUpdate not initialised, or no update service or URL");
                return;
            }
            // Only wifi-only is checked here, unlike the library, which also fails early when the
            // device is offline; here the HTTP service reports that instead.
            if (x.wifiOnly && !onWifi()) {
                x.fail(UpdateError.CHECK_NOT_WIFI, "not on wifi");
                return;
            }
            x.log("checking " + updateUrl);
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    x.main.post(() -> onReply(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    x.main.post(() -> x.fail(UpdateError.CHECK_HTTP_FAILED, String.valueOf(throwable.getMessage())));
                }
            };
            Map<String, Object> params = new LinkedHashMap<>(x.params);
            if (x.get) {
                x.httpService.asyncGet(updateUrl, params, callback);
            } else {
                x.httpService.asyncPost(updateUrl, params, callback);
            }
        }

        private void onReply(String result) {
            XUpdate x = INSTANCE;
            UpdateEntity entity;
            try {
                entity = parser.parseJson(result);
            } catch (RuntimeException e) {
                x.fail(UpdateError.CHECK_PARSE_FAILED, String.valueOf(e.getMessage()));
                return;
            }
            if (entity == null) {
                x.fail(UpdateError.CHECK_PARSE_FAILED, "no update information in " + result);
            } else if (!entity.isHasUpdate() || entity.getVersionCode() <= UpdateUtils.getVersionCode(context)) {
                x.fail(UpdateError.CHECK_NO_NEW_VERSION, "no newer version");
            } else if (x.autoMode) {
                // Auto mode passes no download listener, so the finished file only reaches the
                // log, while the library's auto mode goes on to install it silently.
                startDownload(entity, null);
            } else {
                prompter.showPrompt(entity, this);
            }
        }

        @SuppressWarnings("deprecation")
        private boolean onWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public void startDownload(UpdateEntity entity, OnFileDownloadListener listener) {
            XUpdate x = INSTANCE;
            UpdateEntity.DownloadEntity download = entity.getDownloadEntity();
            downloadUrl = download == null ? null : download.getDownloadUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                x.fail(UpdateError.DOWNLOAD_FAILED, "no download URL");
                return;
            }
            String dir = TextUtils.isEmpty(download.getCacheDir())
                    ? new File(context.getCacheDir(), "xupdate").getPath() : download.getCacheDir();
            String name = Uri.parse(downloadUrl).getLastPathSegment();
            x.log("downloading " + downloadUrl + " to " + dir);
            x.httpService.download(downloadUrl, dir, TextUtils.isEmpty(name) ? "update.apk" : name,
                    new IUpdateHttpService.DownloadCallback() {
                        @Override
                        public void onStart() {
                            x.main.post(() -> {
                                if (listener != null) listener.onStart();
                            });
                        }

                        @Override
                        public void onProgress(float progress, long total) {
                            x.main.post(() -> {
                                if (listener != null) listener.onProgress(progress, total);
                            });
                        }

                        @Override
                        public void onSuccess(File file) {
                            x.main.post(() -> {
                                x.log("downloaded " + file);
                                if (listener != null) listener.onCompleted(file);
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            x.main.post(() -> {
                                if (listener != null) listener.onError(throwable);
                                x.fail(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable.getMessage()));
                            });
                        }
                    });
        }

        @Override
        public void cancelDownload() {
            if (downloadUrl != null && INSTANCE.httpService != null) {
                INSTANCE.httpService.cancelDownload(downloadUrl);
            }
        }
    }
}

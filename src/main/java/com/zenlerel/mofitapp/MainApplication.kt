/*
 * Sets up the app at process start: attachBaseContext turns on multidex, then onCreate runs init
 * and configures the BLE manager. Init sets up page-state callbacks, analytics and update
 * checking, in that order. Umeng pre-init always runs, but full Umeng init runs only when a stored
 * flag equals "1".
 */
package com.zenlerel.mofitapp

import android.content.Context

import androidx.multidex.MultiDex

import com.clj.fastble.BleManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.zenlerel.base.loadsir.EmptyCallback
import com.zenlerel.base.loadsir.ErrorCallback
import com.zenlerel.base.loadsir.LoadingCallback
import com.zenlerel.common.base.AppBaseApplication
import com.zenlerel.ktx.ext.sharedpreferences.getSpValue
import com.zenlerel.ktx.ext.toast
import com.zenlerel.libumeng.utils.UmengUtils
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import com.xuexiang.xupdate.utils.UpdateUtils

/**
 * 主程序操作入口
 */
class MainApplication : AppBaseApplication() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate uses any library.
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        init()
        BleManager.getInstance().init(this)
        // The timeout is in milliseconds, so connection attempts give up after 6 seconds.
        BleManager.getInstance()
            .setConnectOverTime(6000)

    }

    private fun init() {
        initLoad()
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "ABCFIT")
        // The default is empty, so when the "abcfitinit" preference is missing, full analytics
        // init is skipped and only pre-init has run.
        if ("1" == getSpValue("abcfitinit", "")) {
            //初始化umeng
            UmengUtils.init(this)
        }
        // Each update check sends versionCode and the package name as common parameters through
        // the OkHttp service. Failures other than code 2004 are shown as a toast.
        XUpdate.get()
            .debug(true)
            .isWifiOnly(false) //不只在wifi下检查版本更新
            .isGet(true) //默认设置使用get请求检查版本
            .isAutoMode(false) //默认设置非自动模式，可根据具体使用配置
            .param("versionCode", UpdateUtils.getVersionCode(this))
            .param("appKey", packageName) //设置默认公共请求参数
            .setOnUpdateFailureListener(object : OnUpdateFailureListener {
                override fun onFailure(error: UpdateError) {
                    // 2004: 没有新版本，不提示
                    if (error.code != 2004) {
                        toast(error.toString())
                    }
                }
            }) //设置版本更新出错的监听
            .supportSilentInstall(true) //设置支持静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService()) //实现网络请求功能
            .init(this)
    }

    private fun initBugly() {
    }

    private fun initLoad() {
        // Registers error, empty and loading page states, and every view that LoadSir manages
        // starts in the success state.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }


}

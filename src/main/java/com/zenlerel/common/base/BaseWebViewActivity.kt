/*
 * Shows a web page under a toolbar. startAct puts a title and a url into the intent, and initData
 * reads them back. initData shows the title only when it is non-empty, configures the WebView
 * settings, and loads the url through ServerHost.url only when it is non-empty. The toolbar's
 * navigation button and the hardware back key both go back through the WebView's history first.
 * The screen closes only once there is no earlier page to return to.
 */
package com.zenlerel.common.base

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenlerel.common.R
import com.zenlerel.common.databinding.ActivityWebviewBinding
import com.zenlerel.common.model.api.ServerHost
import com.zenlerel.common.utils.statuBars.StatusBarUtil

class BaseWebViewActivity : AppDbBaseActivity<ActivityWebviewBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_webview

    override fun initView() {
        super.initView()
        StatusBarUtil.setDarkMode(this)
        mBinding.toolbar.setNavigationOnClickListener {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        // With a null or empty title extra, the title text from the layout stays as it is.
        if (!TextUtils.isEmpty(title)) mBinding.txtTitle.text = title
        mBinding.webView.isVerticalScrollBarEnabled = false
        val settings: WebSettings = mBinding.webView.settings
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.setGeolocationEnabled(true)
        settings.blockNetworkImage = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        // A null or empty url leaves the WebView blank, and url!! cannot throw here because
        // TextUtils.isEmpty returns true for null.
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(ServerHost.url(url!!))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press so the activity stays open. Other keys, and back
        // with no page history, go to the default handling, which finishes the activity on back.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * These keys are shared by startAct and initData, so renaming one side alone would make
         * initData read null.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /**
         * JvmStatic lets Java callers call BaseWebViewActivity.startAct directly. Either argument
         * may be null: putExtra stores the null, and initData then skips that field.
         */
        @JvmStatic
        fun startAct(context: Context, title:String?, url: String?) {
            val attrIntent = Intent(context, BaseWebViewActivity::class.java)
            attrIntent.putExtra(EXTRA_URL, url)
            attrIntent.putExtra(EXTRA_TITLE, title)
            context.startActivity(attrIntent)
        }
    }
}

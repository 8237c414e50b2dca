/*
 * Base activity that either sets the layout from getLayoutResId or hands off to initDataBind, then
 * runs initView and initData in that order. It also tracks through isBackGround whether the screen
 * is paused.
 */
package com.zenlerel.mvvmcore.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * baseactivity
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set to true in onPause and to false in onResume. The JvmName gives the getter a separate JVM
     * name so it does not clash with the isBackGround function.
     */
    protected var isBackGround = false
        @JvmName("isBackGroundProperty") get

    fun isBackGround(): Boolean = isBackGround
    private var isUserDb = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read only here, so userDataBinding must be called before super.onCreate to
        // take effect. When the flag is true, initDataBind must set the content view.
        if (!isUserDb) {
            setContentView(getLayoutResId())
        } else {//使用databind
            initDataBind()
        }
        initView()
        initData()
    }

    fun userDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

    override fun onResume() {
        super.onResume()
        isBackGround = false
    }

    override fun onPause() {
        super.onPause()
        isBackGround = true
    }

    open fun isDarkStatusColor():Boolean{
        return true
    }

    /**
     * 是使用以往的布局还是databinding的布局
     */
    open fun initDataBind() { //如果不适用databinding则直接重写该函数后调用setContentView(getLayoutResId())
    }

    abstract fun getLayoutResId(): Int

    open fun initView() {
    }

    open fun initData() {
    }
}

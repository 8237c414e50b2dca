/*
 * Runs a fixed setup order. onCreateView inflates the binding. onViewCreated creates the
 * ViewModel, observes its toast messages, then calls initView, startObserve and initData in that
 * order. onResume calls lazyLoadData once per created view. Subclasses supply the layout and these
 * hooks.
 */
package com.zenlerel.mvvmcore.base.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenlerel.ktx.ext.toast
import com.zenlerel.mvvmcore.ext.getVmClazz
import com.zenlerel.mvvmcore.viewmodel.BaseViewModel

/**
 * ViewModel + DataBinding 的 Fragment 基类；lazyLoadData 在第一次 onResume 时执行一次
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mBinding: DB

    private var isFirst = true

    abstract fun getLayoutResId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    abstract fun startObserve()

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * Takes the ViewModel class from the subclass's first generic argument and scopes the instance
     * to this fragment.
     */
    open fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // Binding observers stop with the view, not with the fragment.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a view rebuilt from the back stack loads again on its next
        // resume.
        isFirst = true
        mViewModel = createViewModel()
        mViewModel.toastChange.showToast.observe(viewLifecycleOwner, Observer {
            // Empty or null messages show nothing.
            if (!TextUtils.isEmpty(it)) requireContext().toast(it)
        })
        initView(savedInstanceState)
        startObserve()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}

package com.zenlerel.mvvmcore.network.manager

/**
 * desc   :网络变化监听 数据类
 */
class NetState(var isSuccess: Boolean = true)

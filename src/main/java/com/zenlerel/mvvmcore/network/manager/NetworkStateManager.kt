/*
 * Holds one process-wide UnPeekLiveData of NetState that code can post network changes to and
 * observe. The private constructor stops other instances, so every caller shares the same holder
 * through the companion's instance.
 */
package com.zenlerel.mvvmcore.network.manager

import com.zenlerel.mvvmcore.livedata.UnPeekLiveData

/**
 * desc   :网络变化管理 类
 */
class NetworkStateManager private constructor() {
    //网络变化监听的观察者
    val mNetworkStateCallback = UnPeekLiveData<NetState>()

    companion object {
        //线程安全的懒加载单例
        val instance: NetworkStateManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
    }
}

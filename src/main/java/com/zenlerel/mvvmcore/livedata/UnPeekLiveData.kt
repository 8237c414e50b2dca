/*
 * Events for observers. Each observer is wrapped together with the version current when it
 * subscribed, and setValue raises the version, so the wrapper passes on only values set
 * afterwards. wrappers maps each observer to its wrapper, so that removeObserver can remove the
 * object LiveData actually holds.
 */
package com.zenlerel.mvvmcore.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件型 LiveData：观察者只收到订阅之后设置的值，不会收到订阅前留下的旧值
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    private fun wrap(observer: Observer<in T>): Observer<in T> {
        val start = version
        // Example: subscribing at version 3 skips the stored value replayed on subscription, then
        // passes on the value of the next setValue, at version 4.
        return Observer<T> { if (version > start) observer.onChanged(it) }.also { wrappers[observer] = it }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrap(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrap(observer))
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(wrapper)
        super.removeObserver(wrapper)
    }

    override fun setValue(value: T?) {
        // postValue also ends in setValue on the main thread, so posted values are counted too.
        version++
        super.setValue(value)
    }
}

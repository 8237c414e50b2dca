/*
 * Finds one implementation of a service interface through ServiceLoader, using the interface's own
 * class loader, and fails with IllegalStateException when none is registered.
 */
package com.zenlerel.base.autoservice

import java.util.ServiceLoader

/**
 * 跨模块服务查找：返回 META-INF/services 中登记的第一个实现
 */
object AppServiceLoader {
    fun <S> load(service: Class<S>): S =
        ServiceLoader.load(service, service.classLoader).firstOrNull()
            ?: throw IllegalStateException("no implementation registered for ${service.name}")
}

/*
 * Mutable device binding record. Code outside this class can read name but cannot assign it.
 */
package com.zenlerel.common.model.bean

class DeviceBindInfo() {
    var macAddress: String? = null
    var uuid: String? = null
    var name: String? = null
        private set
}

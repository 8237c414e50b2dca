/*
 * Pairs a list of config groups with the id that picks the default among them.
 */
package com.zenlerel.mofitapp.data.model.bean

import java.io.Serializable

data class EmsConfigResponse(
    var emsConfigId: String? = null,
    var totalCount: Int = 0,
    var result: List<EmsConfigGroup>? = null
):Serializable {
    /**
     * The last group whose emsconfigId matches wins; null when result is null or nothing matches.
     */
    val defaultConfig:EmsConfigBean?
        get() {
            var defaultConfig:EmsConfigBean? = null
            result?.let {
                it.forEach {
                    if(this.emsConfigId == it.emsconfigId) {
                        defaultConfig =it.config
                    }
                }

            }
            return defaultConfig
        }
}

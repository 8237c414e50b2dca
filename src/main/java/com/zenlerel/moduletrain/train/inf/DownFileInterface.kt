package com.zenlerel.moduletrain.train.inf

interface DownFileInterface {
    fun getUrlName():String
    /**
     * May return null, unlike getUrlName.
     */
    fun getUrl():String?
}

package com.zenlerel.moduletrain.train.inf

interface DownFileInterface {
    val urlName: String?
    /**
     * May be null.
     */
    val url: String?
}

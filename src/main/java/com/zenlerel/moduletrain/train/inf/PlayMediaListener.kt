/*
 * One-method callback whose complete() takes no arguments and returns nothing.
 */
package com.zenlerel.moduletrain.train.inf

interface PlayMediaListener {
    fun complete()
}

/*
 * Receives integer progress; QueueListener passes the percentage of finished download tasks.
 */
package com.zenlerel.moduletrain.train.inf

interface CourseDownListener {
    fun progress(progress:Int)
}

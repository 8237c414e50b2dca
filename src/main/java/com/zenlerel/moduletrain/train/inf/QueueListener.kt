/*
 * Follows a batch of okdownload tasks and turns each finished task into an overall percentage for
 * a CourseDownListener. Only taskEnd does real work: it counts ends and reports endSize over
 * totalSize, while the other callbacks just log. Failed or cancelled tasks also raise the count,
 * because every end cause is treated the same.
 */
package com.zenlerel.moduletrain.train.inf

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.zenlerel.ktx.ext.logd

/**
 * totalSize should equal the number of tasks that report to this listener, otherwise the progress
 * never reaches exactly 100.
 */
class QueueListener(private val totalSize: Int, val listener: CourseDownListener) :
    DownloadListener1() {
    var endSize = 0
    var errorSize = 0

    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        "taskStart task:$task}".logd("QueueListener")
    }

    override fun taskEnd(
        task: DownloadTask,
        cause: EndCause,
        realCause: java.lang.Exception?,
        model: Listener1Assist.Listener1Model
    ) {
        endSize += 1
        "taskEnd cause:${realCause?.toString()}".logd("QueueListener")
        // share of finished tasks in percent
        val p = (endSize.toFloat() / totalSize) * 100
        // Example: with totalSize 3, the second end gives 2/3*100, about 66.67, which truncates to
        // 66.
        listener.progress(p.toInt())
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        "progress currentOffset:$currentOffset},totalLength:$totalLength".logd("QueueListener")
    }

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        "connected task:$task},blockCount:$blockCount,currentOffset:$currentOffset,totalLength:$totalLength".logd("QueueListener")

    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        "retry task:$task},cause$cause".logd("QueueListener")
    }

}

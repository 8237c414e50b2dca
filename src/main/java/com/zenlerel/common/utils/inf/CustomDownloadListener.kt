package com.zenlerel.common.utils.inf

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist

/**
 * An OkDownload listener reduced to the two things the download dialogs show: the progress in
 * percent and the end of the task (realCause is null when it completed).
 */
abstract class CustomDownloadListener : DownloadListener1() {

    abstract fun fetchProgress(progress: Int)

    abstract fun downloadEnd(task: DownloadTask, realCause: Exception?)

    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {}

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {}

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        if (totalLength > 0) {
            fetchProgress((currentOffset * 100 / totalLength).toInt())
        }
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
        downloadEnd(task, realCause ?: if (cause == EndCause.COMPLETED) null else Exception(cause.name))
    }
}

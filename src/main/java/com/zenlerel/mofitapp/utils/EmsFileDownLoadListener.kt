/*
 * Gives every download callback an empty default body, so subclasses override only the events they
 * need. The warn callback takes a FileDownloader task, while the others take an OkDownload task.
 */
package com.zenlerel.mofitapp.utils

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.okdownload.DownloadTask

open class EmsFileDownLoadListener {
    /**
     * 文件下载进度
     */
    open fun progress(task: DownloadTask?,soFarBytes:Int,totalBytes:Int){

    }

    open fun pending(task: DownloadTask?,soFarBytes:Int,totalBytes:Int){

    }

    open fun completed(task: DownloadTask?){

    }

    open fun paused(task: DownloadTask?,soFarBytes:Int,totalBytes:Int){

    }

    open fun error(task: DownloadTask?,e: Throwable?){

    }

    open fun warn(task: BaseDownloadTask?){

    }
}

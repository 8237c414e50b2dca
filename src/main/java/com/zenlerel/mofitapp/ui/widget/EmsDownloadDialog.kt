/*
 * Downloads a file from a URL into the EMS storage directory while showing percent progress, then
 * reports the result to an EmsFileDownLoadListener. showDialog stores the listener, puts the URL
 * into the arguments and shows the dialog. onViewCreated reads the URL back and starts the
 * download, and onDestroyView cancels it. mTask is shared between the lifecycle and the download
 * callbacks: clearing it or replacing it makes any late callbacks do nothing. When the download
 * ends, the listener is told whether it succeeded and the dialog closes itself.
 */
package com.zenlerel.mofitapp.ui.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.liulishuo.okdownload.DownloadTask
import com.zenlerel.common.config.PathConfigHelper
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.common.utils.inf.CustomDownloadListener
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.utils.EmsFileDownLoadListener
import java.io.File

class EmsDownloadDialog : DialogFragment() {
    private lateinit var mTexProgress: TextView
    private lateinit var mProgress: ProgressBar
    private lateinit var mApkUrl: String
    private var mTask: DownloadTask? = null
    /**
     * The listener is set directly rather than through the arguments, so a dialog the system
     * recreates has a null listener and reports nothing.
     */
    var listener: EmsFileDownLoadListener? = null


    companion object {
        const val TAG = "EmsDownloadDialog"

        @JvmStatic
        fun showDialog(transaction: FragmentTransaction, listener: EmsFileDownLoadListener, apkUrl: String) {
            val mDialog = EmsDownloadDialog()
            mDialog.listener = listener
            val bundle = Bundle()
            bundle.putString("apkUrl", apkUrl)
            mDialog.arguments = bundle
            mDialog.show(transaction, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ems_download_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.run {
            // If the dialog has no window, the !! throws.
            val window = (dialog.window)!!
            window.attributes.gravity = Gravity.CENTER
            window.setLayout(
                DisplayUtils.dp2pxInt(300f),
                DisplayUtils.dp2pxInt(150f)
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val EmsDownloaddialogTip = view.findViewById<TextView>(R.id.tvUpDateTip)
        EmsDownloaddialogTip.text = getString(R.string.ems_data_dwonloading)
        mTexProgress = view.findViewById(R.id.downloaddialog_count)
        mProgress = view.findViewById(R.id.downloaddialog_progress)
        val arguments = arguments
        arguments?.run {
            // The download starts only when arguments exist. The URL is kept in mApkUrl.
            mApkUrl = getString("apkUrl", "")
            startDownLoadOtaFile(mApkUrl)
        }
    }

    override fun onDestroyView() {
        // Cancelling the task and clearing mTask makes progress and end callbacks that arrive
        // after the view is gone return early, before they touch views or the listener.
        mTask?.cancel()
        mTask = null
        super.onDestroyView()
    }


    private fun startDownLoadOtaFile(apkUrl: String) {
        val file = File(PathConfigHelper.getPath(PathConfigHelper.INDEX_PATH_EMS))
        // The filename is everything after the last '/', so "a/b/data.zip" gives "data.zip". A URL
        // with no '/' makes lastIndexOf return -1, so the whole string becomes the filename.
        val filename = apkUrl.substring(apkUrl.lastIndexOf('/') + 1, apkUrl.length)
        val builder = DownloadTask.Builder(apkUrl, file)
        val task = builder.setFilename(filename)
            .setMinIntervalMillisCallbackProcess(300)
            .setPassIfAlreadyCompleted(false)
            .build()
        mTask = task
        task.enqueue(object : CustomDownloadListener() {
            override fun fetchProgress(progress: Int) {
                if (mTask == null) return
                mTexProgress.text = "$progress%"
                mProgress.progress = progress
            }

            override fun downloadEnd(task: DownloadTask, realCause: java.lang.Exception?) {
                // The identity check ignores end callbacks from any task other than the one this
                // dialog currently holds.
                if (mTask !== task) return
                listener?.run {
                    val file = task.file
                    // Success needs realCause to be null and the file to exist.
                    if (realCause == null && file != null && file.exists()) {
                        completed(task)
                    } else {
                        error(task, realCause)
                    }
                }
                // dismissAllowingStateLoss is used because this callback can arrive after the
                // host's state has been saved, when a normal dismiss would throw.
                dismissAllowingStateLoss()
            }

        })
    }


}

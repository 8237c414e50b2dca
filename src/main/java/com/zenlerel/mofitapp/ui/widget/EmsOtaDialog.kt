/*
 * Runs an EMS update over YModem in a fixed-size dialog that the user cannot dismiss, and shows
 * its progress. showDialog puts the update parameters into the fragment arguments and sets the
 * listener on the instance. onViewCreated reads the arguments back and starts the transfer only
 * when a file path is present. An inner listener updates the progress views, forwards each event
 * to the outer listener, and on success or failure stops the manager and dismisses.
 */
package com.zenlerel.mofitapp.ui.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.abcfit.libemsupdate.YModemListener
import com.abcfit.libemsupdate.YModemManager
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R

class EmsOtaDialog : DialogFragment() {

    private lateinit var mTexProgress: TextView
    private lateinit var mProgress: ProgressBar
    private lateinit var mTextTip: TextView
    var listener: YModemListener? = null

    companion object {
        const val TAG = "EmsOtaDialog"
        const val KEY_FILEPATH = "filePath"
        const val KEY_FILEAES128 = "fileAes128"
        const val KEY_FILENAME = "fileName"
        const val KEY_EMSVERSION = "emsVersion"
        const val KEY_TITLE = "title"
        /**
         * The listener is set before show, so it is in place when onViewCreated starts the
         * transfer.
         */
        @JvmStatic
        fun showDialog(
            transaction: FragmentTransaction,
            title: String,
            filePath: String,
            fileAes128: String,
            emsVersion: String,
            listener: YModemListener
        ) {
            val dialog = EmsOtaDialog()
            dialog.listener = listener

            val bundle = Bundle()
            bundle.putString(KEY_FILEPATH, filePath)
            bundle.putString(KEY_FILEAES128, fileAes128)
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_EMSVERSION, emsVersion)
            dialog.arguments = bundle

            dialog.show(transaction, TAG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ems_download_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Back press and outside touches are both blocked, so the dialog closes only through
            // the transfer's success or failure callbacks.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            val window = it.window!!
            val lp: WindowManager.LayoutParams = window!!.attributes
            lp.gravity = Gravity.CENTER
            // The size is fixed at 300 by 150 dp. The transparent background lets the inflated
            // layout's own background replace the default dialog frame.
            window.setLayout(DisplayUtils.dp2pxInt(300f),DisplayUtils.dp2pxInt(150f))
            window?.setBackgroundDrawable( ColorDrawable( 0 ) );
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTexProgress = view.findViewById(R.id.downloaddialog_count)
        mProgress = view.findViewById(R.id.downloaddialog_progress)
        mTextTip = view.findViewById(R.id.tvUpDateTip)
        // Missing strings fall back to an empty string, and an empty path skips the update,
        // leaving only the title shown.
        arguments?.let {
            val title = it.getString(KEY_TITLE, "")
            val filePath = it.getString(KEY_FILEPATH, "")
            val fileAes128 = it.getString(KEY_FILEAES128, "")
            val emsVersion = it.getString(KEY_EMSVERSION, "")
            mTextTip.text = title
            if (!TextUtils.isEmpty(filePath)) {
                // Takes the text after the last slash: "/sdcard/ota/ems.bin" gives "ems.bin". With
                // no slash, lastIndexOf returns -1, so the whole path is used.
                val fileName = filePath.substring(filePath!!.lastIndexOf("/") + 1)
                startUpdate(
                    filePath, fileName, fileAes128, emsVersion
                )
            }
        }
    }

    private fun startUpdate(filePath: String, fileName: String, fileAes128: String, emsVersion: String) {
        var path = filePath
        if (!path!!.startsWith("file://")) {
            path = "file://$path"
        }
        //path    升级包路径
        //fileName    升级包名称
        //fileAes128     AESkey
        YModemManager.initYModem(context, path, fileName, fileAes128, emsVersion, object : YModemListener {
            // dismissAllowingStateLoss is used because the callback can arrive after the host has
            // saved its state, where a plain dismiss would throw.
            override fun onSuccess() {
                YModemManager.stopYmodem()
                listener?.onSuccess()
                dismissAllowingStateLoss()
            }

            override fun onFailed(reason: String?) {
                YModemManager.stopYmodem()
                listener?.onFailed(reason)
                dismissAllowingStateLoss()
            }

            override fun onProgress(current: Int, all: Int) {
                upDataEmsProgress(current, all)

                listener?.onProgress(current, all)
            }

            override fun onDataReady(byteArray: ByteArray) {
                listener?.onDataReady(byteArray)
            }
        })
        YModemManager.startYmodem()
    }

    /**
     * Stops the manager when the view is torn down, so closing the dialog mid-transfer ends the
     * transfer.
     */
    override fun onDestroyView() {
        YModemManager.stopYmodem()
        super.onDestroyView()
    }

    private fun upDataEmsProgress(progress: Int, all: Int) {
        // A total of -1 marks an unknown size: the bar turns indeterminate and the text shows 0%.
        if (all == -1) {
            mProgress.isIndeterminate = true
        } else {
            mProgress.max = all
            mProgress.progress = progress
        }
        // Integer percentage, e.g. 37 of 120 gives 30. An unknown or zero total shows 0.
        val progressNum = if (all > 0) progress * 100 / all else 0
        mTexProgress.text = progressNum.toString() + "%"
    }
}

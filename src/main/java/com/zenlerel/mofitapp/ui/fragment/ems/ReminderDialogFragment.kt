/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel of reminder-time strings from a resource
 * array. Tapping Sure reports the chosen entry, converted to an Int by StringUtils.getNum, to the
 * listener and closes the dialog; Cancel only closes it. showDialog sets the listener directly on
 * the instance, stores the previous value in arguments and commits the given transaction.
 * onViewCreated turns that previous value into the starting wheel index, and onClick relies on the
 * array loaded there.
 */
package com.zenlerel.mofitapp.ui.fragment.ems

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.zenlerel.common.utils.DisplayUtils
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.ui.click.OnItemClickListener
import com.zenlerel.mvvmcore.utils.StringUtils

class ReminderDialogFragment : DialogFragment(), View.OnClickListener {
    private var mWheelView: WheelView? = null
    private var mOnClickItem: OnItemClickListener<Int>? = null
    private lateinit var array: Array<String>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_training_reminder, container, false)
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog, the method returns before any sizing; if the dialog has no
        // window, the !! throws.
        val window = dialog?.run {
            setCancelable(true)
            window!!
        } ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        // The width is the screen width minus 20 dp, and the height wraps the content.
        window.setLayout(
            DisplayUtils.getScreenWidth() - DisplayUtils.dp2pxInt(20f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.txtSure).setOnClickListener(this)
        view.findViewById<TextView>(R.id.txtCancel).setOnClickListener(this)
        // onClick indexes into this array, so Sure only works once onViewCreated has run.
        array = resources.getStringArray(R.array.run_time_alert)
        // The index is last / 10 - 1, using integer division, so 30 gives 2 and 10 gives 0.
        // Arguments without the key read as 0 and give -1; the 0 fallback applies only when
        // arguments are null.
        val last =
            arguments?.getInt(EXTRA_LAST)?.div(10)?.minus(1) ?: 0
        mWheelView = view.findViewById<WheelView>(R.id.wheelTime)?.apply {
            setLabel(getString(R.string.ems_minute))
            setIsOptions(true)
            setCyclic(false)
            isCenterLabel(false)
            setGravity(Gravity.CENTER)
            currentItem = last
            adapter = ArrayWheelAdapter(array.toMutableList())
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.txtSure) {
            // If the wheel was not found, index 0 is used.
            val currentItem = array[mWheelView?.currentItem ?: 0]
            mOnClickItem?.onItemClick(StringUtils.getNum(currentItem, 10))
            // This allowing-state-loss variant still dismisses after the host has saved its state.
            dismissAllowingStateLoss()
        } else if (v?.id == R.id.txtCancel) {
            dismissAllowingStateLoss()
        }
    }


    companion object {

        @JvmStatic
        fun showDialog(
            transaction: FragmentTransaction,
            onClickItem: OnItemClickListener<Int>,
            last: Int
        ): ReminderDialogFragment {
            // Only last goes into the arguments bundle; the listener is held in a plain field.
            return ReminderDialogFragment().apply {
                mOnClickItem = onClickItem
                arguments = Bundle().apply {
                    putInt(EXTRA_LAST, last)
                }
            }.run {
                // show adds the dialog under TAG and commits the supplied transaction.
                show(transaction, TAG)
                this
            }
        }

        const val TAG = "ReminderDialogFragment"
        const val EXTRA_LAST = "last"
    }
}

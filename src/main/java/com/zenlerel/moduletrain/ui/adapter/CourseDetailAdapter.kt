/*
 * Binds each course step to an item_course_content row, showing the step name, a training amount,
 * a group count and a rest value. BaseQuickAdapter calls convert once per visible item, and
 * convert hands the item to the holder's updateContent. The adapter starts with no data.
 */
package com.zenlerel.moduletrain.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlerel.moduletrain.R
import com.zenlerel.moduletrain.data.model.CourseStepsBean

class CourseDetailAdapter : BaseQuickAdapter<CourseStepsBean, CourseDetailAdapter.ViewHolder>(R.layout.item_course_content, null) {

    override fun convert(holder: ViewHolder, item: CourseStepsBean) {
        holder.updateContent(item)
    }


    inner class ViewHolder(val view: View) : BaseViewHolder(view) {

        fun updateContent(item: CourseStepsBean) {
            setText(R.id.tvItem, item.name)
            val assoc = item.assoc
            if (assoc != null) {
                // An execType of 1 labels executions in seconds; any other value uses 次. For
                // example, executions 30 with execType 1 shows "30s".
                if (assoc.execType == 1) {
                    setText(R.id.tvTrainTimes, "${assoc.executions}s")
                } else {
                    setText(R.id.tvTrainTimes, "${assoc.executions}次")
                }
                // A group count of 1 hides the label, while 3 shows "x3". The text is set either
                // way.
                setVisible(R.id.tvGroupNum, assoc.group > 1)
                setText(R.id.tvGroupNum, "x${assoc.group}")
            }
            setText(R.id.tvTrainResetValue, "${item.assoc?.mvRest}s")
        }

    }

}

/*
 * Lists whole-body muscle parts from a private list, each row with a check box named after the
 * part, a strength number and a percentage bar. A tap on the row or on the check box flips the
 * bean's checked flag in place, refreshes the check box and the enabled state of the text, and
 * hands the whole bean to ControlWholeBodyViewModel.
 */
package com.zenlerel.mofitapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlerel.ktx.ext.clickN
import com.zenlerel.mofitapp.R
import com.zenlerel.mofitapp.data.model.bean.EmsPartsBean
import com.zenlerel.mofitapp.viewmodel.ControlWholeBodyViewModel

class WholeMuscleAdapter(private val viewModel: ControlWholeBodyViewModel) :
    RecyclerView.Adapter<WholeMuscleAdapter.ViewHolder>() {

    /**
     * resetData swaps the contents and redraws every row, and the beans stay shared with the
     * caller.
     */
    private val dataSet = mutableListOf<EmsPartsBean>()

    fun resetData(list: List<EmsPartsBean>) {
        dataSet.clear()
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.boxPart)
        val tvName: TextView = view.findViewById(R.id.txtStrength)
        val progressBar: ProgressBar = view.findViewById(com.zenlerel.usercenter.R.id.progressBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_whole_muscle, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        // super routes back to the two-argument bind, so payload updates rebind the full row.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataSet[position]
        holder.checkBox.isChecked = data.checked
        holder.tvName.isEnabled = data.checked
        holder.checkBox.text = data.name
        // For example, strength 45 of max 60 gives 75, and ProgressBar clamps values outside its
        // range.
        holder.progressBar.progress = (data.strength / data.maxStrength.toFloat() * 100).toInt()
        holder.tvName.text = "" + data.strength
        // Both the row and the check box toggle the muscle part
        holder.itemView.clickN {
            val checked = !data.checked
            holder.checkBox.isChecked = checked
            holder.tvName.isEnabled = checked
            data.checked = checked
            viewModel.onCheckedChanged(data)
        }
        // The check box takes its own taps instead of passing them to the row, so it needs its own
        // handler. Both handlers derive the new state from data.checked rather than from the box.
        holder.checkBox.clickN {
            val checked = !data.checked
            holder.checkBox.isChecked = checked
            holder.tvName.isEnabled = checked
            data.checked = checked
            viewModel.onCheckedChanged(data)
        }
    }

    override fun getItemCount() = dataSet.size

}

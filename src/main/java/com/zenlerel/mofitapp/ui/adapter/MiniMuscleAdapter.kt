/*
 * Shows one row per muscle part, with a check box labelled by the part's name, a strength number
 * and a bar for strength as a share of its maximum. resetData replaces the rows and redraws them
 * all. A row tap flips that bean's checked flag in place, updates the views and passes the part's
 * mce value and the new state to ControlMiniViewModel.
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
import com.zenlerel.mofitapp.viewmodel.ControlMiniViewModel

class MiniMuscleAdapter(private val viewModel: ControlMiniViewModel) :
    RecyclerView.Adapter<MiniMuscleAdapter.ViewHolder>() {

    /**
     * Holds the same bean objects the caller passed, so flags changed by taps are visible to
     * anyone else holding them.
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
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_mini_muscle, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * super falls back to the two-argument bind, so payloads are ignored and each partial update
     * rebinds the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataSet[position]
        holder.checkBox.isChecked = data.checked
        holder.tvName.isEnabled = data.checked
        holder.checkBox.text = data.name
        // Float division keeps the fraction, e.g. strength 30 of max 60 gives 50; ProgressBar
        // clamps values outside its range.
        holder.progressBar.progress = (data.strength / data.maxStrength.toFloat() * 100).toInt()
        holder.tvName.text = "" + data.strength
        // Tapping the row toggles the muscle part
        holder.itemView.clickN {
            // The flag is read again on each tap, so repeated taps alternate the state instead of
            // reusing the value from bind time.
            val checked = !data.checked
            holder.checkBox.isChecked = checked
            holder.tvName.isEnabled = checked
            data.checked = checked
            viewModel.onCheckedChanged(data.mce, checked)
        }
    }

    override fun getItemCount() = dataSet.size

}

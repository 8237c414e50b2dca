/*
 * Binds the string at each position of the given list to a TextView inflated from item_strength.
 * The root of that layout must be a TextView, or the cast fails.
 */
package com.zenlerel.mofitapp.ui.widget.strength.recyclerWheelView

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlerel.mofitapp.R

/**
 * The numbers of the strength wheel, one TextView each.
 */
class StrengthAdapter(private val list: ArrayList<String>) :
    RecyclerView.Adapter<StrengthAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_strength, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * The list is read at bind time, not copied. After changing it, the adapter must be
         * notified before the wheel shows the change.
         */
        holder.text.text = list[position]
    }

    override fun getItemCount(): Int = list.size
}

/*
 * RecyclerView adapter that lists strings in rows inflated from layoutId, whose root must be a
 * TextView because binding casts it. The row at selected is drawn in color_148CB4 and the others
 * in black, and each tap reports the row's position to the listener.
 */
package com.mobile.ftfx_xatrjych.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.wy.ftfx_xatrjych.R

class SelectAdapter(private val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<String> = emptyList()
    private lateinit var onItemClick: (Int) -> Unit
    /**
     * A value of -1 highlights no row; setting it redraws every row.
     */
    var selected = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setNewData(list: List<String>) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * Must be called before any row is tapped, because the lateinit listener is read on each
     * click.
     */
    fun setOnItemClickListener(listener: (Int) -> Unit) = run { onItemClick = listener }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder.itemView as TextView
        item.text = data[position]
        item.setTextColor(if (position == selected) ContextCompat.getColor(item.context, R.color.color_148CB4) else Color.BLACK)
        // Reads adapterPosition at tap time, so the position stays current if rows move after
        // binding.
        item.setOnClickListener { onItemClick(holder.adapterPosition) }
    }
}

/*
 * Shows each DataEntry as a row with its name and value, and attaches an ItemClickListener to each
 * row view.
 */
package com.example.autodriving.ui.change.params

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.autodriving.R
import listeners.ItemClickListener
import app.vehicle.DataEntry
import java.util.Arrays

class ParamsRecyclerAdapter(
    val activity: ChangeParamsActivity,
    var params : List<DataEntry>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parName: TextView = itemView.run { findViewById(R.id.parName) }
        val parValue: TextView = itemView.run { findViewById(R.id.parValue) }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // With a null list, param is null, so the row shows "NO" and the text "null".
        val param = params?.get(position)
        viewHolder.parName.text = param?.name ?: "NO"
        // Float and double arrays are shown element by element, so floatArrayOf(1f, 2.5f) shows as
        // "[1.0, 2.5]". Any other value uses its own toString.
        viewHolder.parValue.text = when (param?.value) {
            is FloatArray -> Arrays.toString(param.value as FloatArray)
            is DoubleArray -> Arrays.toString(param.value as DoubleArray)
            else -> param?.value.toString()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_parameter, parent, false
        )
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener(
            ItemClickListener(viewHolder, this)
        )
        return viewHolder
    }
    /**
     * A null list gives zero rows, so onBindViewHolder is not called.
     */
    override fun getItemCount() = params?.size ?: 0
}

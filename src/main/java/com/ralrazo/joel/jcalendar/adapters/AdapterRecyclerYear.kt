/*
 * Lists years as tappable rows and highlights the row at selectedPosition with a translucent gray
 * background. Tapping a different row reports its year through onItemSelected and then moves the
 * selection, which redraws every row.
 */
package com.ralrazo.joel.jcalendar.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.joel.jcalendar.R
import com.ralrazo.joel.jcalendar.databinding.LayoutYearBinding
import com.ralrazo.joel.jcalendar.extensions.setTextColorRes

class AdapterRecyclerYear(
    private val years: List<Int>,
    @ColorRes private val textColorRes: Int,
    firstSelectedPosition: Int,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<AdapterRecyclerYear.ViewHolder>() {

    /**
     * Starts at the caller's index; the setter redraws all rows because the previous index is not
     * kept.
     */
    var selectedPosition = firstSelectedPosition
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutYearBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = years.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(years[position])
    }

    inner class ViewHolder(private val binding: LayoutYearBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(year: Int) {
            binding.itemYearTv.run {
                setTextColorRes(textColorRes)
                text = year.toString()
            }

            // The highlight is a colour resource, so a row that loses selection is reset to
            // transparent on the next bind.
            binding.root.setBackgroundResource(
                if (selectedPosition == adapterPosition) R.color.gray_transparent else R.color.transparent
            )

            binding.root.setOnClickListener {
                // Taps on the already selected row are ignored; the callback runs before the
                // selection changes.
                if (selectedPosition != adapterPosition) {
                    onItemSelected(year)
                    selectedPosition = adapterPosition
                }
            }
        }
    }
}

/*
 * RecyclerView adapter that lists abuse report reasons and reports which one the user taps.
 * submitData diffs the incoming list against a private copy, swaps that copy and then dispatches
 * the changes. Binding reads the same copy and hands each row's item to the onSelected callback.
 */
package io.brasarel.abuse_reports.ui.reason_list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.abuse_reports.ui.databinding.ListItemAbuseReportReasonBinding
import io.brasarel.abuse_reports.ui.models.AbuseReportReason

internal class AbuseReasonAdapter(
    private val onSelected: (AbuseReportReason) -> Unit
) : RecyclerView.Adapter<AbuseReasonVH>() {

    private val data = mutableListOf<AbuseReportReason>()

    fun submitData(items: List<AbuseReportReason>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            // Identity and contents use the same equality, so a changed reason shows up as a
            // removal plus an insertion rather than an in-place change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == items[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data[oldItemPosition] == items[newItemPosition]
            }

        })
        // The swap must happen after calculateDiff, since the callback reads data as the old list,
        // and before dispatch, so getItemCount already returns the new size.
        data.clear()
        data.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbuseReasonVH {
        val inflater = LayoutInflater.from(parent.context)
        return ListItemAbuseReportReasonBinding.inflate(inflater, parent, false)
            .let(::AbuseReasonVH)
    }

    override fun onBindViewHolder(holder: AbuseReasonVH, position: Int) {
        val item = data[position]
        holder.bind(item)
        // The listener captures the item at bind time, and rebinding the holder replaces it.
        holder.itemView.setOnClickListener {
            onSelected(item)
        }
    }
}

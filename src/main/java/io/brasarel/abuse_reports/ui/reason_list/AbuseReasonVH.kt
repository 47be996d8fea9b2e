/*
 * Holds one reason row and shows the reason's description string resource in its TextView.
 */
package io.brasarel.abuse_reports.ui.reason_list

import androidx.recyclerview.widget.RecyclerView
import io.brasarel.abuse_reports.ui.databinding.ListItemAbuseReportReasonBinding
import io.brasarel.abuse_reports.ui.models.AbuseReportReason

internal class AbuseReasonVH(
    private val binding: ListItemAbuseReportReasonBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AbuseReportReason) {
        // setText with an Int loads a string resource, so description must be a valid string id.
        binding.root.setText(item.description)
    }
}

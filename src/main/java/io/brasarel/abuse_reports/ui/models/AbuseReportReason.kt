package io.brasarel.abuse_reports.ui.models

import androidx.annotation.StringRes
import io.brasarel.abuse_reports.domain.entity.AbuseReason

/** One row of the reason list: the reason and the text shown for it. */
data class AbuseReportReason(
    val reason: AbuseReason,
    @StringRes val description: Int,
)

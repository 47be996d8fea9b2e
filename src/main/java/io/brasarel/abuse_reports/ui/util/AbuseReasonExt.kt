/*
 * Maps each AbuseReason to the string resource used as its label. Because the when has no else
 * branch, every AbuseReason must be covered here, so adding a reason fails to compile until it is
 * given a string.
 */
package io.brasarel.abuse_reports.ui.util

import androidx.annotation.StringRes

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.ui.R

/**
 * The annotation on the getter lets lint check that callers use this Int as a string resource id.
 */
@get:StringRes
internal val AbuseReason.description: Int
    get() = when (this) {
        AbuseReason.NudityOrSexualActivity -> R.string.abuse_report_reason_nudity_or_sexual_activity
        AbuseReason.HateSpeechOrSymbols -> R.string.abuse_report_reason_hate_speech_or_symbols
        AbuseReason.ViolenceOrDangerousOrganizations -> R.string.abuse_report_reason_violence_or_dangerous_organizations
        AbuseReason.SaleOfIllegalOrRegulatedGoods -> R.string.abuse_report_reason_sale_of_illegal_or_regulated_goods
        AbuseReason.BullyingOrHarassment -> R.string.abuse_report_reason_bullying_or_harassment
        AbuseReason.IntellectualPropertyViolation -> R.string.abuse_report_reason_intellectual_property_violation
        AbuseReason.SuicideSelfInjuryOrEating -> R.string.abuse_report_reason_suicide_self_injury_or_eating
        AbuseReason.ScamOrFraud -> R.string.abuse_report_reason_scam_or_fraud
        AbuseReason.FalseInformation -> R.string.abuse_report_reason_false_information
        AbuseReason.SomethingElse -> R.string.abuse_report_reason_something_else
    }

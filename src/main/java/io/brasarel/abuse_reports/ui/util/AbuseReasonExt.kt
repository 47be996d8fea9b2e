package io.brasarel.abuse_reports.ui.util

import androidx.annotation.StringRes

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.ui.R as R_2

/**
 * Lets lint check that callers use this Int as a string resource.
 */
@get:StringRes
internal val AbuseReason.description: Int
    get() = when (this) {
        AbuseReason.NudityOrSexualActivity -> R_2.string.abuse_report_reason_nudity_or_sexual_activity
        AbuseReason.HateSpeechOrSymbols -> R_2.string.abuse_report_reason_hate_speech_or_symbols
        AbuseReason.ViolenceOrDangerousOrganizations -> R_2.string.abuse_report_reason_violence_or_dangerous_organizations
        AbuseReason.SaleOfIllegalOrRegulatedGoods -> R_2.string.abuse_report_reason_sale_of_illegal_or_regulated_goods
        AbuseReason.BullyingOrHarassment -> R_2.string.abuse_report_reason_bullying_or_harassment
        AbuseReason.IntellectualPropertyViolation -> R_2.string.abuse_report_reason_intellectual_property_violation
        AbuseReason.SuicideSelfInjuryOrEating -> R_2.string.abuse_report_reason_suicide_self_injury_or_eating
        AbuseReason.ScamOrFraud -> R_2.string.abuse_report_reason_scam_or_fraud
        AbuseReason.FalseInformation -> R_2.string.abuse_report_reason_false_information
        AbuseReason.SomethingElse -> R_2.string.abuse_report_reason_something_else
    }

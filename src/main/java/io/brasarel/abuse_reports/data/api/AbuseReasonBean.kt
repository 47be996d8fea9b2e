/*
 * Lists the abuse reasons a report can carry, each mapped by Jackson to the snake_case string used
 * in JSON, so the Kotlin constant names never appear on the wire.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

enum class AbuseReasonBean {
    @JsonProperty("nudity_or_sexual_activity")
    NudityOrSexualActivity,

    @JsonProperty("hate_speech_or_symbols")
    HateSpeechOrSymbols,

    @JsonProperty("violence_or_dangerous_organizations")
    ViolenceOrDangerousOrganizations,

    @JsonProperty("sale_of_illegal_or_regulated_goods")
    SaleOfIllegalOrRegulatedGoods,

    @JsonProperty("bullying_or_harassment")
    BullyingOrHarassment,

    @JsonProperty("intellectual_property_violation")
    IntellectualPropertyViolation,

    @JsonProperty("suicide_self_injury_or_eating")
    SuicideSelfInjuryOrEating,

    @JsonProperty("scam_or_fraud")
    ScamOrFraud,

    @JsonProperty("false_information")
    FalseInformation,

    /**
     * Catch-all reason for reports that fit none of the specific categories above.
     */
    @JsonProperty("something_else")
    SomethingElse
}

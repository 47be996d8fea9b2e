/*
 * Fixed set of reasons a reporter can choose; SomethingElse covers anything outside the nine
 * specific categories.
 */
package io.brasarel.abuse_reports.domain.entity

public enum class AbuseReason {
    NudityOrSexualActivity,
    HateSpeechOrSymbols,
    ViolenceOrDangerousOrganizations,
    SaleOfIllegalOrRegulatedGoods,
    BullyingOrHarassment,
    IntellectualPropertyViolation,
    SuicideSelfInjuryOrEating,
    ScamOrFraud,
    FalseInformation,
    SomethingElse
}

/*
 * Immutable identity of whoever filed a report: numeric id, email and name.
 */
package io.brasarel.abuse_reports.domain.entity

data class ReporterInfo(
    val id: Long,
    val email: String,
    val name: String,
)

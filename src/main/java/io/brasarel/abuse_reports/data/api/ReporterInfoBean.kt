/*
 * The reporter's id, e-mail and name, written as the JSON fields id, email and name.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ReporterInfoBean(
    @JsonProperty("id") val id: String,
    @JsonProperty("email") val email: String,
    @JsonProperty("name") val name: String,
)

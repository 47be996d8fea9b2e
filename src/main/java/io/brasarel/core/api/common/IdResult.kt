package io.brasarel.core.api.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Rückgabeobjekt für Endpunkte, die eine ID liefern (z. B. neu angelegte Posts/Medien).
 */
data class IdResult(
    @JsonProperty("id")
    val id: Long
)

/*
 * Stores an authentication provider in a record whose provider value goes to and from JSON text.
 * Provider is a sealed hierarchy tagged by a "type" field. Converter uses this tag with the shared
 * dbJsonMapper to rebuild the right subclass from a stored string.
 */
package io.brasarel.sdk.data.db.tables

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.dbJsonMapper

data class AuthProviderTable(
    val id: Long = 42L,
    val provider: Provider
) {

    /**
     * Jackson writes the subtype name as a "type" property, so an OIDC value is stored with
     * "type":"oidc" next to idToken, accessToken and issuer.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
    @JsonSubTypes(
        JsonSubTypes.Type(value = Provider.OIDC::class, name = "oidc"),
        JsonSubTypes.Type(value = Provider.Other::class, name = "other")
    )
    sealed class Provider {

        data class OIDC internal constructor(
            @JsonProperty("idToken")
            val idToken: String,
            @JsonProperty("accessToken")
            val accessToken: String,
            @JsonProperty("issuer")
            val issuer: String
        ) : Provider()

        internal class Other internal constructor(): Provider()

    }

    internal class Converter internal constructor() {
        fun fromDB(value: String): Provider {
            // If the text's "type" is neither "oidc" nor "other", Jackson throws instead of
            // returning a Provider.
            return value.let { dbJsonMapper.readValue(it, Provider::class.java) }
        }

        fun toDB(value: Provider): String {
            return value.let { dbJsonMapper.writeValueAsString(it) }
        }
    }
}

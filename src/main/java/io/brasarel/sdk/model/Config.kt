/*
 * Holds organization settings deserialized by Gson, where each @SerializedName maps a JSON key to
 * a differently named Kotlin property.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only pinnedStory is declared nullable, and both two-factor settings are kept as raw strings
 * rather than parsed values.
 */
data class Config(
    @SerializedName("id")
    val orgId: Long,

    @SerializedName("name")
    val orgName: String,

    @SerializedName("subdomain")
    val orgSubDomain: String,

    @SerializedName("locale")
    val orgLang: String,

    @SerializedName("created")
    val orgCreated: Date,

    @SerializedName("twoFactorForce")
    val twoFaFactor: String,

    @SerializedName("sessionExpirationTime")
    val twoFaTTL: String,

    @SerializedName("appLockEnabled")
    val appLockRequired: Boolean,

    @SerializedName("hasPinnedMixes")
    val pinnedTab: Boolean,

    @SerializedName("pinnedStoryId")
    val pinnedStory: Long?
)

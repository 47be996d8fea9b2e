/*
 * Carries the setup values that ITFAConfig exposes, read from JSON. "dataURL" feeds barcode and
 * "otpURL" feeds optLink, and all three are required strings.
 */
package io.brasarel.sdk.v2.data.api.user.beans

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.entities.ITFAConfig

data class AuthSetupBean(
   @SerializedName("dataURL")
   override val barcode: String,

   @SerializedName("otpURL")
   override val optLink: String,

   @SerializedName("secret")
   override val secret: String,
) : ITFAConfig

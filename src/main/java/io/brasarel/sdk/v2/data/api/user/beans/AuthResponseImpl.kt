/*
 * Holds a login response that Gson fills from JSON. Each @SerializedName maps a JSON key onto a
 * Kotlin property, sometimes under a different name. One object implements IUserData, IAuthData
 * and IUserSettingsData, so the same parsed response can be passed wherever any of those views is
 * expected. The nested links, location and settings objects implement the matching nested
 * interfaces.
 */
package io.brasarel.sdk.v2.data.api.user.beans

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.entities.user.IAuthData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.data.entities.user.IUserSettingsData

/**
 * The JSON key "username" fills name, and "majorUserRole" fills userRole. Only id is a var, so it
 * alone can be reassigned after parsing. personality is nullable but has no default, so a Kotlin
 * caller must pass it, even if only as null.
 */
data class AuthResponseImpl(
   @SerializedName("id")
   override var id: Long,

   @SerializedName("username")
   override val name: String,

   @SerializedName("email")
   override val email: String,

   @SerializedName("avatar")
   override val avatar: String? = null,

   @SerializedName("bio")
   override val bio: String? = null,

   @SerializedName("phone")
   override val phone: String? = null,

   @SerializedName("department")
   override val department: String? = null,

   @SerializedName("position")
   override val position: String? = null,

   @SerializedName("links")
   override val links: LinksImpl? = null,

   @SerializedName("location")
   override val location: LocationImpl? = null,

   @SerializedName("token")
   override val token: String,

   @SerializedName("settings")
   override val settings: SettingsImpl,

   @SerializedName("majorUserRole")
   override val userRole: String? = null,

   @SerializedName("personality")
   override val personality: String?
) : IUserData, IAuthData, IUserSettingsData {

   /**
    * Each social link is optional and defaults to null when a Kotlin caller leaves it out.
    */
   data class LinksImpl(
      @SerializedName("facebook")
      override val facebook: String? = null,

      @SerializedName("instagram")
      override val instagram: String? = null,

      @SerializedName("youtube")
      override val youtube: String? = null,

      @SerializedName("tiktok")
      override val tiktok: String? = null,

      @SerializedName("twitter")
      override val twitter: String? = null,

      @SerializedName("snapchat")
      override val snapchat: String? = null,

      @SerializedName("linkedin")
      override val linkedin: String? = null
   ) : IUserData.IUserLinks

   /**
    * The free-form text sits beside country, state and city, and all four are optional.
    */
   data class LocationImpl(
      @SerializedName("text")
      override val text: String? = null,

      @SerializedName("country")
      override val country: String? = null,

      @SerializedName("state")
      override val state: String? = null,

      @SerializedName("city")
      override val city: String? = null
   ) : IUserData.IUserLocation

   /**
    * isAppLocked defaults to false when a Kotlin caller leaves it out.
    */
   data class SettingsImpl(
      @SerializedName("isAppLocked")
      override val isAppLocked: Boolean = false,
   ) : IUserSettingsData.ISettings
}

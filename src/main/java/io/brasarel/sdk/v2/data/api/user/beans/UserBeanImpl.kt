package io.brasarel.sdk.v2.data.api.user.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.entities.user.IUserData

/**
 * Dynamic POJO that represents a simple user
 */
data class UserBeanImpl
(
    /**
     * Id of wanted user
     */
    @SerializedName("id")
    override var id: Long,

    @SerializedName(value = "username", alternate = ["screenName"])
    val _name: String? = null,

    /**
     * Main brasarel email address
     */
    @SerializedName("email")
    override val email: String,

    /**
     * Main brasarel avatar url
     */
    @SerializedName(value = "avatar", alternate = ["image"])
    override val avatar: String? = null,

    /**
     * User's bio
     */
    @SerializedName("bio")
    override val bio: String? = null,

    /**
     * User's phone number
     */
    @SerializedName("phone")
    override val phone: String? = null,

    /**
     * User's department
     */
    @SerializedName("department")
    override val department: String? = null,

    /**
     * User's position
     */
    @SerializedName("position")
    override val position: String? = null,

    /**
     * User's links
     */
    @SerializedName("links")
    override val links: LinksImpl? = null,

    /**
     * User's location
     */
    @SerializedName("location")
    override val location: LocationImpl? = null,

    /**
     * User's major role
     */
    @SerializedName("majorUserRole")
    override val userRole: String? = null,

    /**
     * User current profile / personality
     */
    @SerializedName("personality")
    override val personality: String,
) : IUserData
{
    /**
     * User's name
     * Falls back to the email when no name is set
     */
    override val name: String
        get() = _name ?: email

    // Each link maps one JSON key and is null when that key is missing or null; values are kept as
    // received. Because every parameter has a default, Kotlin also emits a no-argument
    // constructor, which Gson can use, so absent keys keep their null defaults. An empty "links"
    // object gives an instance with all seven links null.
    data class LinksImpl
    (
        /**
         * Facebook profile link if specified
         */
        @SerializedName("facebook")
        override val facebook: String? = null,

        /**
         * Instagram profile link if specified
         */
        @SerializedName("instagram")
        override val instagram: String? = null,

        /**
         * YouTube profile link if specified
         */
        @SerializedName("youtube")
        override val youtube: String? = null,

        /**
         * TikTok profile link if specified
         */
        @SerializedName("tiktok")
        override val tiktok: String? = null,

        /**
         * Twitter profile link if specified
         */
        @SerializedName("twitter")
        override val twitter: String? = null,

        /**
         * Snapchat profile link if specified
         */
        @SerializedName("snapchat")
        override val snapchat: String? = null,

        /**
         * LinkedIn profile link if specified
         */
        @SerializedName("linkedin")
        override val linkedin: String? = null
    ) : IUserData.IUserLinks

    // The raw text and the country, state and city parts are each optional on their own. Nothing
    // here derives the parts from the text or checks that they agree. As in LinksImpl, all
    // defaults are null, so a missing key leaves that field null.
    data class LocationImpl
    (
        /**
         * Raw location
         */
        @SerializedName("text")
        override val text: String? = null,

        /**
         * Country name
         */
        @SerializedName("country")
        override val country: String? = null,

        /**
         * State name
         */
        @SerializedName("state")
        override val state: String? = null,

        /**
         * City name
         */
        @SerializedName("city")
        override val city: String? = null
    ) : IUserData.IUserLocation
}

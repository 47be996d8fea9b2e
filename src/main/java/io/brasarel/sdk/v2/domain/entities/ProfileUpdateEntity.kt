/*
 * Holds profile values: an avatar image Uri, text details such as name, bio and phone, and links
 * for seven social networks.
 */
package io.brasarel.sdk.v2.domain.entities

import android.net.Uri

/**
 * Every field is nullable, so an instance may carry any subset of these values.
 */
data class ProfileUpdateEntity(
        val userAvatar: Uri?,
        val userName: String?,
        val userBio: String?,
        val userPhone: String?,
        val userPosition: String?,
        val userDepartment: String?,
        val userLocation: String?,
        val linkFacebook: String?,
        val linkInstagram: String?,
        val linkYoutube: String?,
        val linkTiktok: String?,
        val linkTwitter: String?,
        val linkSnapchat: String?,
        val linkLinkedIn: String?,
)

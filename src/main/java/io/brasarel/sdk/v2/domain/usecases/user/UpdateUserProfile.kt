/*
 * Bundles optional profile fields and social links into a ProfileUpdateEntity, hands it to
 * UserRepository, and returns the updated user.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import android.net.Uri
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository

class UpdateUserProfile(private val userRepo: UserRepository) {

    suspend operator fun invoke(
        userAvatar: Uri?,
        userName: String?,
        userBio: String?,
        userPhone: String?,
        userPosition: String?,
        userDepartment: String?,
        userLocation: String?,
        linkFacebook: String?,
        linkInstagram: String?,
        linkYoutube: String?,
        linkTiktok: String?,
        linkTwitter: String?,
        linkSnapchat: String?,
        linkLinkedIn: String?
    ): UserEntity {
        // Arguments go in by position, so their order must match ProfileUpdateEntity's
        // constructor; swapping two adjacent String links would still compile.
        val entity = ProfileUpdateEntity(
            userAvatar, userName, userBio, userPhone, userPosition, userDepartment, userLocation,
            linkFacebook, linkInstagram, linkYoutube, linkTiktok, linkTwitter, linkSnapchat, linkLinkedIn
        )
        // Nulls are passed through unchanged, and the result is whatever UserEntity the repository
        // returns.
        return userRepo.updateProfile(entity)
    }
}

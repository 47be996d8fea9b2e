/*
 * Holds a user profile while it is being edited. It loads the current user from GetMe into the
 * live `user` value. Each edit method posts a modified copy of that user so the screen shows the
 * change before saving, stores the new value in a pending field and raises `hasChanges`.
 * `updateProfile` sends the pending values through UpdateUserProfile, posts the returned user,
 * then clears the pending fields and `hasChanges`.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.profile.edit

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.brasarel.app.common.AppViewModel
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.mutableLiveData
import io.brasarel.sdk.v2.domain.usecases.user.GetMe
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileEditViewModel : AppViewModel() {
    /**
     * Both use cases are looked up in the Koin root scope the first time they are used, not when
     * the view model is built.
     */
    private val getMe: GetMe by lazy {
        getKoin().scopeRegistry.rootScope.get<GetMe>()
    }
    private val updateUser: UpdateUserProfile by lazy {
        getKoin().scopeRegistry.rootScope.get<UpdateUserProfile>()
    }

    /**
     * Pending edits. Null means the field has not been edited since the last successful save.
     */
    private var userAvatar: Uri? = null
    private var userName: String? = null
    private var userBio: String? = null
    private var userLocation: String? = null
    private var userPhone: String? = null
    private var userPosition: String? = null
    private var userDepartment: String? = null

    private var linkFacebook: String? = null
    private var linkTwitter: String? = null
    private var linkSnapchat: String? = null
    private var linkInstagram: String? = null
    private var linkLinkedIn: String? = null
    private var linkYoutube: String? = null
    private var linkTiktok: String? = null

    /**
     * Receives GetMe's result mapped to User and re-posts it, including null when the mapping
     * yields null. The edit methods also post into it, so it holds the displayed state rather than
     * only the server copy.
     */
    val user: MediatorLiveData<User> = MediatorLiveData<User>().apply {
        addSource(getMe(true).map {
            it?.toUser()
        }) { postValue(it) }
    }

    val hasChanges: MutableLiveData<Boolean> = mutableLiveData(false)

    /**
     * Runs the update on the IO dispatcher. Location and links fall back to the shown user's
     * values when unedited, but the other fields go as null. Example: if only Twitter was set to
     * "abc", twitter is "abc", facebook is taken from `user.value`, and userName is sent as null.
     */
    suspend fun updateProfile() = withContext(Dispatchers.IO) {
        updateUser(
            userAvatar = userAvatar,
            userName = userName,
            userBio = userBio,
            userPhone = userPhone,
            userPosition = userPosition,
            userDepartment = userDepartment,
            userLocation = userLocation ?: user.value?.location?.text,
            linkFacebook = linkFacebook ?: user.value?.links?.facebook,
            linkInstagram = linkInstagram ?: user.value?.links?.instagram,
            linkYoutube = linkYoutube ?: user.value?.links?.youtube,
            linkTiktok = linkTiktok ?: user.value?.links?.tiktok,
            linkTwitter = linkTwitter ?: user.value?.links?.twitter,
            linkSnapchat = linkSnapchat ?: user.value?.links?.snapchat,
            linkLinkedIn = linkLinkedIn ?: user.value?.links?.linkedin,
        ).also {
            // Replaces the locally edited copy with the user returned by the update.
            user.postValue(it.toUser())
        }

        // This is reached only if `updateUser` returns. If it throws, the pending fields and
        // `hasChanges` are left as they were.
        userAvatar = null
        userName = null
        userBio = null
        userPhone = null
        userPosition = null
        userDepartment = null
        userLocation = null

        linkFacebook = null
        linkInstagram = null
        linkYoutube = null
        linkTiktok = null
        linkTwitter = null
        linkSnapchat = null
        linkLinkedIn = null

        hasChanges.postValue(false)
    }

    /**
     * Precondition: `user` must already hold a value, because `!!` throws otherwise. The same
     * pattern (post a copy, record the pending value, flag changes) repeats in every edit method
     * below.
     */
    fun updateUserAvatar(value: Uri) {
        user.postValue(user.value!!.copy(avatar = value.toString()))
        userAvatar = value
        hasChanges.postValue(true)
    }

    fun updateUserName(value: String) {
        user.postValue(user.value!!.copy(name = value))
        userName = value
        hasChanges.postValue(true)
    }

    fun updateUserBio(value: String) {
        user.postValue(user.value!!.copy(bio = value))
        userBio = value
        hasChanges.postValue(true)
    }

    fun updateUserPhone(value: String) {
        user.postValue(user.value!!.copy(phone = value))
        userPhone = value
        hasChanges.postValue(true)
    }

    fun updateUserPosition(value: String) {
        user.postValue(user.value!!.copy(position = value))
        userPosition = value
        hasChanges.postValue(true)
    }

    fun updateUserDepartment(value: String) {
        user.postValue(user.value!!.copy(department = value))
        userDepartment = value
        hasChanges.postValue(true)
    }

    fun updateUserLocation(value: String) {
        // Unlike the other edits, this uses a safe call, so with no loaded user it posts null
        // instead of throwing. The pending location is still recorded.
        user.postValue(user.value?.copy(location = User.Location(value)))
        userLocation = value
        hasChanges.postValue(true)
    }

    fun updateUserFacebookHandle(value: String) {
        // Links are nested, so the existing links object is copied with one handle replaced and
        // the others kept.
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(facebook = value)))
        linkFacebook = value
        hasChanges.postValue(true)
    }

    fun updateUserTwitterHandle(value: String) {
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(twitter = value)))
        linkTwitter = value
        hasChanges.postValue(true)
    }

    fun updateUserSnapchatHandle(value: String) {
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(snapchat = value)))
        linkSnapchat = value
        hasChanges.postValue(true)
    }

    fun updateUserInstagramHandle(value: String) {
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(instagram = value)))
        linkInstagram = value
        hasChanges.postValue(true)
    }

    fun updateUserLinkedInHandle(value: String) {
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(linkedin = value)))
        linkLinkedIn = value
        hasChanges.postValue(true)
    }

    fun updateUserYoutubeHandle(value: String) {
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(youtube = value)))
        linkYoutube = value
        hasChanges.postValue(true)
    }

    fun updateUserTiktokHandle(value: String) {
        user.postValue(user.value!!.copy(links = user.value!!.links.copy(tiktok = value)))
        linkTiktok = value
        hasChanges.postValue(true)
    }
}

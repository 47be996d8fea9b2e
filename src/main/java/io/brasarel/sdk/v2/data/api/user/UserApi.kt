/*
 * Wraps the Retrofit UserService in suspend functions that hand out interface types instead of the
 * service's bean classes. The sign-in and sign-up calls return one response object three times in
 * a Triple, typed as user data, auth data and settings data, which compiles only because that one
 * object implements all three. Search unwraps the page's `data` list.
 */
package io.brasarel.sdk.v2.data.api.user

import com.google.gson.JsonObject

import io.brasarel.sdk.v2.data.entities.ITFAConfig
import io.brasarel.sdk.v2.data.entities.user.IAuthData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.data.entities.user.IUserSettingsData

class UserApi(private val api: UserService) {
	suspend fun getUserById(id: Long): IUserData = api.getUserById(id)
	suspend fun loadTFAConfig(email: String?): ITFAConfig = api.loadTFAConfig(email)
	suspend fun me(): IUserData = api.getMe()
	/**
	 * Only the `data` list is returned and the rest of the PagingResponse is dropped; offset
	 * defaults to 0, the first page.
	 */
	suspend fun searchUsers(query: String?, offset: Int = 0): List<IUserData> = api.searchUsers(query, offset).data
	/**
	 * All three Triple entries are the same instance, so the caller gets one object under three
	 * interfaces rather than separate copies. This goes through the service's deprecated login
	 * endpoint.
	 */
	suspend fun signInWithEmail(email: String?, password: String?, otpCode: String?): Triple<IUserData, IAuthData, IUserSettingsData> {
		val impl = api.signInWithEmail(email, password, otpCode)
		return Triple(impl, impl, impl)
	}

	/**
	 * Returns nothing, so a completed call only means the request did not throw.
	 */
	suspend fun signUpWithEmail(name: String?, email: String?) {
		api.signUpWithEmail(name, email)
	}

	suspend fun signUpWithFacebook(accessToken: String?): Triple<IUserData, IAuthData, IUserSettingsData> {
		val impl = api.signUpWithFacebook(accessToken)
		return Triple(impl, impl, impl)
	}

	suspend fun signUpWithGoogle(accessToken: String?): Triple<IUserData, IAuthData, IUserSettingsData> {
		val impl = api.signUpWithGoogle(accessToken)
		return Triple(impl, impl, impl)
	}

	suspend fun signUpWithMagicLink(accessToken: String?): Triple<IUserData, IAuthData, IUserSettingsData> {
		val impl = api.signUpWithMagicLink(accessToken)
		return Triple(impl, impl, impl)
	}

	suspend fun signUpWithOIDC(issuer: String?, accessToken: String?): Triple<IUserData, IAuthData, IUserSettingsData> {
		val impl = api.signUpWithOIDC(issuer, accessToken)
		return Triple(impl, impl, impl)
	}

	suspend fun updateFcmToken(fcmToken: String?, deviceToken: String?) {
		api.updateFcmToken(fcmToken, deviceToken)
	}

	suspend fun updateProfile(profile: JsonObject?): IUserData = api.updateUserProfile(profile)
}

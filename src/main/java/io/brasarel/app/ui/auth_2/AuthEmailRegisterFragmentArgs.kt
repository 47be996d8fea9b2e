/*
 * Holds this screen's only navigation argument, deeplink, and converts it to and from a Bundle and
 * a SavedStateHandle under the key "deeplink". Reading from either source gives null when the key
 * is missing, which matches the constructor default.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthEmailRegisterFragmentArgs(
	val deeplink: String? = null
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("deeplink", this.deeplink)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("deeplink", this.deeplink)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AuthEmailRegisterFragmentArgs {
			bundle.classLoader = AuthEmailRegisterFragmentArgs::class.java.classLoader
			val __deeplink : String?
			if (bundle.containsKey("deeplink")) {
				__deeplink = bundle.getString("deeplink")
			} else {
				__deeplink = null
			}
			return AuthEmailRegisterFragmentArgs(__deeplink)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				AuthEmailRegisterFragmentArgs {
			val __deeplink : String?
			if (savedStateHandle.contains("deeplink")) {
				__deeplink = savedStateHandle["deeplink"]
			} else {
				__deeplink = null
			}
			return AuthEmailRegisterFragmentArgs(__deeplink)
		}
	}
}

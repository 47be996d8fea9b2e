/*
 * Provides navigation directions for the sign-in popup's email sign-in and registration actions.
 * Neither action takes arguments, so each one wraps only an action ID.
 */
package io.brasarel.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavSignInPopupDirections private constructor() {

    companion object {

        fun openSignInWithEmail(): NavDirections {
            return ActionOnlyNavDirections(actionId = R.id.openSignInWithEmail)
        }

        fun openRegistration(): NavDirections {
            return ActionOnlyNavDirections(actionId = R.id.openRegistration)
        }
    }
}

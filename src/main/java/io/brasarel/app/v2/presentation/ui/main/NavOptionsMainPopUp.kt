/*
 * Navigation options block that pops the back stack up to the main destination and, through
 * PopUpToInclusive, removes main itself.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.navigation.NavOptionsBuilder
import io.brasarel.app.R

internal object NavOptionsMainPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(R.id.main, PopUpToInclusive)
    }
}

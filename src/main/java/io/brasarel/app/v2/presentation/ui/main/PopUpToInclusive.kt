/*
 * popUpTo options block that sets inclusive, so the target destination is popped as well.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}

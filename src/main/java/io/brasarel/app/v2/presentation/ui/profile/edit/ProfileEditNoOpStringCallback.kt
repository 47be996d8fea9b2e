/*
 * A string callback that ignores its argument and returns Unit.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

object ProfileEditNoOpStringCallback : (String) -> Unit {
    override fun invoke(value: String) = Unit
}

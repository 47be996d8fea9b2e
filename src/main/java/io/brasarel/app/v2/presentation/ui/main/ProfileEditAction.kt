/*
 * Shows the profile edit screen through the fragment's child fragment manager, so the parent
 * fragment owns it.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditFragment

internal class ProfileEditAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        ProfileEditFragment.show(fragment.childFragmentManager)
    }
}

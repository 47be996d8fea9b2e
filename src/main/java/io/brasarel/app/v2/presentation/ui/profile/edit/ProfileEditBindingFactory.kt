/*
 * Turns a fragment into the view binding for the profile edit layout.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.brasarel.app.databinding.FragmentProfileEditBinding

object ProfileEditBindingFactory : (Fragment) -> ViewBinding {
    /**
     * requireView throws unless the fragment's view already exists, so call only after it is
     * created.
     */
    override fun invoke(fragment: Fragment): ViewBinding = FragmentProfileEditBinding.bind(fragment.requireView())
}

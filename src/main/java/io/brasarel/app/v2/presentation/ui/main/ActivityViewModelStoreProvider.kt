/*
 * Returns the host activity's ViewModelStore, so view models stored through it are shared with the
 * activity rather than scoped to this fragment.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

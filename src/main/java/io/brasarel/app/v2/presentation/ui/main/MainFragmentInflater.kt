/*
 * Function object that builds the main fragment's view binding by inflating its layout from the
 * given inflater without a parent container.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.view.LayoutInflater
import io.brasarel.app.databinding.FragmentMainNewBinding

internal object MainFragmentInflater : (LayoutInflater) -> FragmentMainNewBinding {
    override fun invoke(inflater: LayoutInflater): FragmentMainNewBinding {
        return FragmentMainNewBinding.inflate(inflater)
    }
}

/*
 * Supplies view-model creation extras on each call: the given producer's result when one is set,
 * otherwise the host activity's default extras, which needs the fragment attached.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                     private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
               fragment.requireActivity().defaultViewModelCreationExtras
    }
}

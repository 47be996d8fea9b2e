/*
 * Resolves MainViewModel through Koin each time it is invoked, asking ownerProducer for its owner
 * at that moment and using that owner's ViewModelStore. Creation extras come from extrasProducer
 * when given, else from the fragment's own defaults, and the Koin scope is read from the fragment.
 * The opt-in is needed for Koin's internal resolveViewModel API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.app.v2.presentation.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Without an extras producer this falls back to the fragment's extras, unlike
 * ActivityCreationExtrasProvider, which falls back to the activity's.
 */
class MainViewModelResolver(private val fragment: Fragment,
                            private val qualifier: Qualifier?,
                            private val ownerProducer: () -> ViewModelStoreOwner,
                            private val extrasProducer: (() -> CreationExtras)?,
                            private val parameters: (() -> ParametersHolder)?) :
    () -> MainViewModel {
    // Resolves MainViewModel through Koin in the store supplied by ownerProducer.
    override fun invoke(): MainViewModel =
        resolveViewModel(MainViewModel::class,
                         ownerProducer().viewModelStore,
                         extras = extrasProducer?.invoke() ?:
                                  fragment.defaultViewModelCreationExtras,
                         qualifier = qualifier,
                         scope = fragment.getKoinScope(),
                         parameters = parameters)
}

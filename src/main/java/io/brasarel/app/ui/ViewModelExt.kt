/*
 * Wraps a lambda in a Factory that ignores modelClass and returns the lambda's result through an
 * unchecked cast.
 */
package io.brasarel.app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel> Fragment.viewModelsFactory(viewModelInitialization: () -> T): ViewModelProvider.Factory {

    return object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModelInitialization() as T
        }
    }
}

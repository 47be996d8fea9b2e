/*
 * An AndroidViewModel whose IBaseViewModel members come from a new IBaseViewModelImpl for each
 * instance.
 */
package io.brasarel.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

abstract class BaseAndroidViewModel<E>(application: Application) :
    AndroidViewModel(application),
    IBaseViewModel<E> by IBaseViewModelImpl() {
    val context: Context get() = getApplication<Application>()
}

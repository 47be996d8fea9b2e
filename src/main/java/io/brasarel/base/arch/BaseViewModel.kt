/*
 * Gives ViewModel subclasses the navigation and event streams by delegating to IBaseViewModelImpl.
 */
package io.brasarel.base.arch

import androidx.lifecycle.ViewModel

abstract class BaseViewModel<E> : ViewModel(), IBaseViewModel<E> by IBaseViewModelImpl<E>()

/*
 * Receives the ObservableFiled that changed and the value it was set to.
 */
package io.brasarel.sdk.util

interface FieldObserver<T> {
    fun update(o: ObservableFiled<T>, value: T)
}

/*
 * Holds one value and pushes its changes to FieldObservers. set stores a value only when it
 * differs by equals, raises the changed flag and notifies. notifyObservers snapshots the observer
 * list and clears the flag under the lock, then calls the observers outside it.
 */
package io.brasarel.sdk.util

import java.util.Vector

open class ObservableFiled<T>(private var mValue: T? = null) {
    private var changed = false
    private val obs: Vector<FieldObserver<T>> = Vector<FieldObserver<T>>()

    @Synchronized
    fun addObserver(o: FieldObserver<T>) {
        // Duplicates, compared by equals, are ignored, so each observer is notified once per
        // change.
        if (!obs.contains(o)) {
            obs.addElement(o)
        }
    }

    @Synchronized
    protected fun clearChanged() {
        changed = false
    }

    @Synchronized
    protected fun countObservers(): Int {
        return obs.size
    }

    @Synchronized
    fun deleteObserver(o: FieldObserver<T>) {
        obs.removeElement(o)
    }

    @Synchronized
    fun deleteObservers() {
        obs.removeAllElements()
    }

    fun get(): T? {
        return mValue
    }

    @Synchronized
    protected fun hasChanged(): Boolean {
        return changed
    }

    protected fun notifyObservers() {
        // Passes null, so observers receive null as the value on this path.
        notifyObservers(null)
    }

    protected fun notifyObservers(arg: T?) {
        val arrLocal: Array<FieldObserver<T>>

        synchronized(this) {
            // copy array with lock
            if (!hasChanged()) return
            arrLocal = obs.toTypedArray()
            clearChanged()
        }

        // notify outside lock
        for (i in arrLocal.indices.reversed()) {
            // Walks the snapshot from the end, so the most recently added observer is told first.
            @Suppress("UNCHECKED_CAST")
            arrLocal[i].update(this, arg as T)
        }
    }

    fun set(value: T) {
        if (mValue != value) {
            mValue = value
            setChanged()
            notifyObservers(value)
        }
    }

    @Synchronized
    protected fun setChanged() {
        changed = true
    }
}

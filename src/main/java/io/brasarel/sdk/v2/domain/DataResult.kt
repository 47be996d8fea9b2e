/*
 * Tags a value as Local or Remote. Only this module can construct either.
 */
package io.brasarel.sdk.v2.domain

sealed class DataResult<T> {

    abstract val data: T

    class Local<T> internal constructor(override val data: T) : DataResult<T>()

    class Remote<T> internal constructor(override val data: T) : DataResult<T>()
}

/*
 * Pairs a load phase with its cause, only the error factory supplying a non-null error.
 */
package io.brasarel.sdk.paging

class LoadingState private constructor(val state: State, val error: Throwable?) {

    companion object {
        fun loading() = LoadingState(State.Loading, null)
        fun loaded() = LoadingState(State.Loaded, null)
        fun error(error: Throwable) = LoadingState(State.Error, error)
    }

}

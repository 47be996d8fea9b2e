/*
 * Transforms each element inside a successful list result, optionally with its index.
 */
package io.brasarel.base.utils

inline fun<IN, OUT> Result<List<IN>>.mapEntries(block: (IN)->OUT) =
    if(isSuccess) Result.success(getOrThrow().map(block))
    else Result.failure(this.exceptionOrNull()!!)

inline fun<IN, OUT> Result<List<IN>>.mapEntriesIndexed(block: (Int, IN)->OUT) =
    if(isSuccess) Result.success(getOrThrow().mapIndexed(block))
    else Result.failure(this.exceptionOrNull()!!)

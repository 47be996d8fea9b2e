package io.brasarel.base.coroutines

import io.brasarel.base.utils.insertSeparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 *
 * @param block accept previous and next item to generate separator if needed. separator should be
 *   inserted, or return null
 */
inline fun <reified E> Flow<List<E>>.insertSeparators(
    noinline block: (previous: E?, next: E?) -> (E?)
): Flow<List<E>> = map { it.insertSeparators(block) }

/**
 * Maps every element of each emitted list, keeping its order and size.
 */
fun <IN, OUT> Flow<List<IN>>.mapElements(
    block: (in_: IN) -> OUT
): Flow<List<OUT>> = map { list -> list.map { block(it) } }

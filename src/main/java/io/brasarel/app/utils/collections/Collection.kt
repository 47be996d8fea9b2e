/*
 * List helpers: first index matching a predicate, and conversion into a Stack.
 */
package io.brasarel.app.utils.collections

import java.util.Stack

fun <T> List<T>.findIndexOrNull(block: (T) -> Boolean) : Int? {
    for (item in this.withIndex()) {
        if (block(item.value)) {
            return item.index
        }
    }
    return null
}

/**
 * Last element ends on top.
 */
fun <T> List<T>.toStack(): Stack<T> = Stack<T>().also { stack ->
    forEach { stack.push(it) }
}

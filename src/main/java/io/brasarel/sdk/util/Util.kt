package io.brasarel.sdk.util

/**
 * Keeps this list's order and duplicates. Matches by equals.
 */
infix fun <E> List<E>.missing(other: List<E>): List<E> {
    return filter { !other.contains(it) }
}


/**
 * Elements of this list for which [block] finds no match in [other].
 */
fun <E> List<E>.missingIn(other: List<E>, block: (a: E, b: E) -> Boolean): List<E> {
    val result = arrayListOf<E>()
    for (a in this) {
        var found: E? = null
        for (b in other) {
            if (block(a, b)) {
                found = b
                break
            }
        }
        if (found == null) {
            result.add(a)
        }
    }
    return result
}

/*
 * Interleaves the non-null results of block with the elements. For [a, b] it gives block(null, a),
 * a, block(a, b), b, block(b, null), and an empty list gives only block(null, null).
 */
package io.brasarel.base.utils

inline fun <reified E> List<E>.insertSeparators(block: (E?, E?) -> E?): List<E> {
    println(this)
    val res = mutableListOf<E>()
    var prev: E? = null
    this.forEach { curr ->
        if (prev != null) res.add(prev!!)
        block(prev, curr)?.let { res.add(it) }
        prev = curr
    }
    if (prev != null) {
        res.add(prev!!)
    }
    block(prev, null)?.let { res.add(it) }
    return res
}

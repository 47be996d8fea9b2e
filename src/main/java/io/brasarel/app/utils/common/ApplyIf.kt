package io.brasarel.app.utils.common

/**
 * Runs [block] on the receiver only when [condition] holds; returns the receiver either way, so
 * builder chains continue.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}

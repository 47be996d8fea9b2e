/*
 * Runs the block only when the receiver is of the reified type E, and always returns the receiver.
 */
package io.brasarel.app.extentions

inline fun <T, reified E : T> T.runIfIs(block: E.() -> Unit): T {
    if (this is E) block()
    return this
}

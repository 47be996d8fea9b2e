/*
 * Ignores both Int arguments; invoking it has no effect.
 */
package io.brasarel.sdk.messaging

internal object JoinChatNoOpLambda : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {}
}

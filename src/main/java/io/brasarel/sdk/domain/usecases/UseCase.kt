/*
 * Deprecated blocking base whose invoke declares IOException through @Throws, so Java callers must
 * handle it.
 */
package io.brasarel.sdk.domain.usecases

import java.io.IOException

@Deprecated(message = "")
abstract class UseCase<in Params, out Type> {
    @Throws(IOException::class)
    abstract operator fun invoke(param: Params): Type
}

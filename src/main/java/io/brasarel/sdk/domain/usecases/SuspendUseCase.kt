/*
 * Deprecated base for one-parameter suspend use cases, contravariant in input and covariant in
 * result.
 */
package io.brasarel.sdk.domain.usecases

@Deprecated(message = "")
abstract class SuspendUseCase<in Params, out Type> {
    abstract suspend operator fun invoke(param: Params): Type
}

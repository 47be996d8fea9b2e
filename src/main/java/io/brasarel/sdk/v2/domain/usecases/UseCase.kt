package io.brasarel.sdk.v2.domain.usecases

abstract class UseCase<out Type, in Params> where Type : Any {

    /**
     * params is nullable, so a use case can run without arguments.
     */
    abstract suspend operator fun invoke(params: Params?): Type

}

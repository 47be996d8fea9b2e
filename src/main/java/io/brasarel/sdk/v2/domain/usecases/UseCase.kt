package io.brasarel.sdk.v2.domain.usecases

abstract class UseCase<out Type, in Params> where Type : Any {

    /**
     * A use case without input takes Unit.
     */
    abstract suspend operator fun invoke(params: Params): Type

}

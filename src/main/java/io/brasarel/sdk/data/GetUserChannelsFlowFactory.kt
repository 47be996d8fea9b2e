/*
 * Builds the user channels flow use case from the ChannelsRepository bound in the scope. That
 * binding is the one produced by ChannelsRepositoryFactory.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.domain.repo.ChannelsRepository
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetUserChannelsFlowFactory : (Scope, ParametersHolder) -> GetUserChannelsFlow {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserChannelsFlow {
        // The domain class is constructed directly here, with no data-layer implementation wrapped
        // around it.
        return GetUserChannelsFlow(
            scope.get<ChannelsRepository>()
        )
    }
}

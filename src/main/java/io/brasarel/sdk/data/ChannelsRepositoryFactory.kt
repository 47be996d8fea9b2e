/*
 * Builds the channels repository for Koin. Since the object is itself a (Scope, ParametersHolder)
 * function, it can be given directly as a definition, and it wraps the AppDatabase found in the
 * scope.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ChannelRepositoryIml
import io.brasarel.sdk.domain.repo.ChannelsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelsRepositoryFactory : (Scope, ParametersHolder) -> ChannelsRepository {
	/**
	 * The parameters are ignored. Each call builds a new instance, and the scope lookup fails if
	 * no AppDatabase is defined.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelsRepository {
		return ChannelRepositoryIml(scope.get<AppDatabase>())
	}
}

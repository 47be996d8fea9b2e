/*
 * Builds the single ChannelsRemote that DataModule registers, filling its one constructor argument
 * from the Koin scope by type.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.channels.ChannelsRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChannelsRemoteDefinition :
	Function2<Scope, ParametersHolder, ChannelsRemote> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelsRemote =
		ChannelsRemote(scope.get())
}

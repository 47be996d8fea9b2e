/*
 * Binds UpdateChannelNotificationPreference to UpdateChannelNotificationPreference_Impl, building
 * a new one on each injection and resolving both constructor arguments from the Koin scope by
 * their types; injection parameters are ignored.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.usecases.UpdateChannelNotificationPreference_Impl
import io.brasarel.sdk.domain.usecases.channel.UpdateChannelNotificationPreference
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateChannelNotificationPreferenceDefinition :
	Function2<Scope, ParametersHolder, UpdateChannelNotificationPreference> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateChannelNotificationPreference =
		UpdateChannelNotificationPreference_Impl(scope.get(), scope.get())
}

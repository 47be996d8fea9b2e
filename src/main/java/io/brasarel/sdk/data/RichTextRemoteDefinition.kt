/*
 * Creates the single RichTextRemote for the container, with its only constructor argument looked
 * up in the Koin scope by type.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.remotes.rich_text.RichTextRemote
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RichTextRemoteDefinition :
	Function2<Scope, ParametersHolder, RichTextRemote> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): RichTextRemote =
		RichTextRemote(scope.get())
}

/*
 * Creates the rich text use case by pairing a remote source with a local source. Both are taken
 * from the Koin scope, and the RichTextLocal definition can come from RichTextLocalFactory.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.remotes.rich_text.RichTextRemote
import io.brasarel.sdk.data.db.local.RichTextLocal
import io.brasarel.sdk.data.usecases.post.GetRichTextUseCaseImpl
import io.brasarel.sdk.domain.usecases.posts.GetRichTextUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetRichTextUseCaseFactory : (Scope, ParametersHolder) -> GetRichTextUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetRichTextUseCase {
        // The remote source is passed first and the local source second, matching the
        // constructor's positional order. The parameters are ignored.
        return GetRichTextUseCaseImpl(
            scope.get<RichTextRemote>(),
            scope.get<RichTextLocal>()
        )
    }
}

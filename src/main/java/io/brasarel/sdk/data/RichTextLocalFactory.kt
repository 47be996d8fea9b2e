/*
 * Creates the local rich text store over the scope's AppDatabase. Because the object is internal,
 * it can only be referenced from inside this module.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.local.RichTextLocal
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RichTextLocalFactory : (Scope, ParametersHolder) -> RichTextLocal {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RichTextLocal {
        // The parameters are ignored. GetRichTextUseCaseFactory later resolves this store as its
        // local source.
        return RichTextLocal(scope.get<AppDatabase>())
    }
}

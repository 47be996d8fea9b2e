/*
 * Supplies a LoadAttachment action on demand: every invoke queries the Koin root scope of the
 * component with the stored qualifier and parameters instead of holding an instance itself.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.messaging.actions.LoadAttachment
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadAttachmentInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?

) : (() -> LoadAttachment) {

    override fun invoke(): LoadAttachment =
        component.getKoin().scopeRegistry.rootScope.get<LoadAttachment>(qualifier, parameters)
}

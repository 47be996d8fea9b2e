/*
 * Lets a dialog read and complete in-app messages. Both use cases come lazily from Koin. A message
 * is fetched by id on the calling thread. Completion runs in a coroutine on GlobalScope, so the
 * call returns its Job at once.
 */
package io.brasarel.iam.ui

import androidx.lifecycle.ViewModel
import io.brasarel.iam.domain.interactors.GetInAppMessageByIdUseCase
import io.brasarel.iam.domain.interactors.SetInAppMessageCompleteUseCase
import io.brasarel.iam.domain.model.InAppMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InAppMessageDialogViewModel : ViewModel(), KoinComponent {

    private val getInAppMessageByIdUseCase: GetInAppMessageByIdUseCase by inject()

    private val setInAppMessageCompleteUseCase: SetInAppMessageCompleteUseCase by inject()

    fun getInAppMessage(id: Long): InAppMessage? {
        return getInAppMessageByIdUseCase.invoke(id)
    }

    /**
     * A GlobalScope job is not bound to this view model's lifecycle, so it keeps running after the
     * view model is cleared.
     */
    fun setInAppMessageComplete(id: Long) = GlobalScope.launch {
        setInAppMessageCompleteUseCase.invoke(id)
    }
}

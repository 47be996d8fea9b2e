/*
 * Records the user's response to an in-app review prompt by invoking one of three Koin-injected
 * use cases inside viewModelScope, so pending work ends when the ViewModel is cleared.
 */
package io.brasarel.in_app_review.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.brasarel.in_app_review.domain.usecase.SetDontTouchInAppReview
import io.brasarel.in_app_review.domain.usecase.SetInAppReviewShown
import io.brasarel.in_app_review.domain.usecase.SetRemindMeAboutInAppReview
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InAppReviewViewModel : ViewModel(), KoinComponent {

    private val _setShown by inject<SetInAppReviewShown>()
    private val _setDontAskMe by inject<SetDontTouchInAppReview>()
    private val _setRemindMe by inject<SetRemindMeAboutInAppReview>()


    /**
     * Returns the launched Job at once; callers that need the write finished must join it.
     */
    suspend fun setDontAskMe() = viewModelScope.launch {
        _setDontAskMe()
    }

    suspend fun setRemindMe() = viewModelScope.launch {
        _setRemindMe()
    }

    suspend fun setShown() = viewModelScope.launch {
        _setShown()
    }
}

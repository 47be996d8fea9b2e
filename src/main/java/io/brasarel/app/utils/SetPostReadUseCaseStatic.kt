/*
 * Lets code outside coroutines mark a post read: each setRead launches the Koin-injected
 * SetPostReadUseCase in GlobalScope and returns its Job.
 */
package io.brasarel.app.utils

import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SetPostReadUseCaseStatic : KoinComponent {
    private val setPostRead: SetPostReadUseCase by inject()
    fun setRead(postId: Long): Job = GlobalScope.launch {
        setPostRead.invoke(postId)
    }
}

/*
 * Gives the chats screen a demo-user flag and the messaging status as LiveData. It resolves its
 * use case through Koin and runs under the coroutine context the caller supplies.
 */
package io.brasarel.app.ui.main.chats

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.v2.domain.usecases.user.IsUserDemoLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class ChatsViewModels(override val coroutineContext: CoroutineContext) : CoroutineScope
	, KoinComponent {
	
	private val isUseDemo by inject<IsUserDemoLiveData>()
	
	// Evaluated once, at construction, by invoking the injected use case.
	val isDemo : LiveData<Boolean> = isUseDemo()
	
	private val status : StateFlow<MessagingStatus> get() = Brasarel.messaging.status
	
	val messagingStatus : LiveData<MessagingStatus> = status.asLiveData()
	
	fun setChannelId(channel : Long) {
	
	}
	
}

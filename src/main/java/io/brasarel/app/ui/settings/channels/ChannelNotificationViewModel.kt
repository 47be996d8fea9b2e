/*
 * Shows the user's channels as LiveData and saves a channel's notification switch through injected
 * use cases, with a toast when the save fails.
 */
package io.brasarel.app.ui.settings.channels

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.brasarel.base.arch.BaseViewModel
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.usecases.channel.GetUserChannelsFlow
import io.brasarel.sdk.domain.usecases.channel.UpdateChannelNotificationPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelNotificationViewModel : BaseViewModel<Unit>(), KoinComponent {

    private val getChannels: GetUserChannelsFlow by inject()
    private val updatePreference: UpdateChannelNotificationPreference by inject()

    /**
     * The flow is collected only while the LiveData has active observers, so each emitted channel
     * list reaches the UI.
     */
    val channels: LiveData<List<Channel>> = getChannels().asLiveData()

    fun updateNotificationPreference(channelId: Long, enabled: Boolean): Job = viewModelScope.launch {
        // The toast joins the prefix and the exception message, which prints as "null" when the
        // message is absent.
        updatePreference(channelId, enabled).onFailure { showToast("Failure," + it.message) }
    }

}

/*
 * Gives the channel picker the repository's channel stream. It makes a chosen channel active by
 * its id through the SDK.
 */
package io.brasarel.app.ui.start.channels

import io.brasarel.app.common.AppViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import org.koin.core.component.inject

class StartChannelsViewModel : AppViewModel() {
    val repo : ContentRepository by inject()

    /**
     * repo must be declared above this line, because this initializer reads it while the object is
     * being built.
     */
    val channels = repo.observeChannels()

    fun selectChannel(channel: Channel) {
        Brasarel.setActiveChannel(channel.id)
    }
}

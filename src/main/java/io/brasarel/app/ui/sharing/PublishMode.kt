/*
 * Selects the publishing scope: all channels or the one with the given id, each optionally with
 * chats and a preselected destination.
 */
package io.brasarel.app.ui.sharing

import io.brasarel.sdk.model.sharing.Destination

sealed class PublishMode(
    val destination: Destination? = null
) {
    class AllChannels (val includeChats: Boolean = false, destination: Destination? = null) : PublishMode(destination)
    class SingleChannel(val channel: Long, val includeChats: Boolean = false, destination: Destination? = null) : PublishMode(destination)
}

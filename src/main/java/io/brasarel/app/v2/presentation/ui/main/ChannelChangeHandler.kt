/*
 * Suspending callback taking a channel and a flag; it passes only the channel to the fragment and
 * ignores the Boolean.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.sdk.domain.entity.Channel

internal class ChannelChangeHandler(
    private val fragment: MainFragment
) : suspend (Pair<Channel, Boolean>) -> Unit {
    override suspend fun invoke(pair: Pair<Channel, Boolean>) {
        fragment.onChannelChanged(pair.first)
    }
}

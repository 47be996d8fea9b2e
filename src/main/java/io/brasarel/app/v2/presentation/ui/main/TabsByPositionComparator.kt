/*
 * Orders channel tabs ascending by their position value, using compareValues so equal positions
 * compare as zero.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.app.v2.presentation.ui.main.tabs.position
import io.brasarel.sdk.domain.entity.Channel

import kotlin.comparisons.compareValues

class TabsByPositionComparator : Comparator<Channel.Tab> {
    override fun compare(a: Channel.Tab, b: Channel.Tab) = compareValues(a.position, b.position)
}

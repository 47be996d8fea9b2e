package io.brasarel.sdk.v2.domain.usecases.channels

import io.brasarel.sdk.Brasarel

class SaveActiveChannel() {
    /**
     * Changes the global Brasarel state and returns nothing.
     */
    operator fun invoke(channel: Long) {
        Brasarel.setActiveChannel(channel)
    }

}

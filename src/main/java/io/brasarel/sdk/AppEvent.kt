package io.brasarel.sdk

sealed class AppEvent {
    /**
     * Singleton with no payload; subscribers match it by type only.
     */
    object PostPublished : AppEvent()

    /** A chat message arrived; updatedAt is its time in ms (MainViewModel counts later ones). */
    data class LastChatMessage(val updatedAt: Long?) : AppEvent()
}

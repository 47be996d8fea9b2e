package io.brasarel.sdk

sealed class AppEvent {
    /**
     * Singleton with no payload; subscribers match it by type only.
     */
    object PostPublished : AppEvent()
}

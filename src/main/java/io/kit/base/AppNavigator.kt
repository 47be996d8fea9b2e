package io.kit.base

import android.content.Context

/** Navigation that library code asks of the app. */
interface AppNavigator {
    fun navChatFollows(c: Context)
}

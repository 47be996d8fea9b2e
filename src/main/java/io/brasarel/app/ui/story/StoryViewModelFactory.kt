/*
 * Builds a StoryViewModel for the given channel and story ids whatever model class is requested;
 * the cast is unchecked.
 */
package io.brasarel.app.ui.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoryViewModelFactory(val channelId: Long, val storyId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return StoryViewModel(channelId = channelId, storyId = storyId) as T
    }
}

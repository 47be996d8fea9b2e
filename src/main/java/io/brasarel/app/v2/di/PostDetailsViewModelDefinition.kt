package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.previews.details.PostDetailsViewModel

import org.koin.core.definition.Definition

/**
 * Parameters are taken by position, so callers pass storyId, chatId, postId.
 */
val PostDetailsViewModelDefinition: Definition<PostDetailsViewModel> = { (storyId: Long, chatId: Long, postId: Long) ->
    PostDetailsViewModel(
        storyId, chatId, postId
    )

}

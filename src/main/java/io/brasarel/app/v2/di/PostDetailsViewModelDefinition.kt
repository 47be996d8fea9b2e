package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.previews.details.PostDetailsViewModel

import org.koin.core.definition.Definition

/**
 * Parameters are taken by position, so callers pass id, blogId, commId.
 */
val PostDetailsViewModelDefinition: Definition<PostDetailsViewModel> = { (id: Long, blogId: Long, commId: Long) ->
    PostDetailsViewModel(
        id, blogId, commId
    )

}

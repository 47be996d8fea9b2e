/*
 * Builds a PostCommentsViewModel from the one PostCommentsLaunchMode that the caller passes as the
 * only injection parameter.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.comments.PostCommentsLaunchMode
import io.brasarel.app.v2.presentation.ui.comments.PostCommentsViewModel

import org.koin.core.definition.Definition

val PostCommentsViewModelDefinition: Definition<PostCommentsViewModel> = { (mode: PostCommentsLaunchMode) ->
    PostCommentsViewModel(mode)
}

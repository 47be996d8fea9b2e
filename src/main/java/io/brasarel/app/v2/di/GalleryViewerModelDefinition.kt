package io.brasarel.app.v2.di

import io.brasarel.app.v2.ui.previews.gallery.GalleryViewerModel

import org.koin.core.definition.Definition

/**
 * Callers pass storyId, chatId, postId, then the Boolean, in that order.
 */
val GalleryViewerModelDefinition: Definition<GalleryViewerModel> = { (storyId: Long, chatId: Long, postId: Long, enableEvents: Boolean) ->
    GalleryViewerModel(
        storyId, chatId, postId, enableEvents
    )
}

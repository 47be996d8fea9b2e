package io.brasarel.app.v2.di

import io.brasarel.app.v2.ui.previews.gallery.GalleryViewerModel

import org.koin.core.definition.Definition

/**
 * Callers pass id, blogId, commId, then the Boolean, in that order.
 */
val GalleryViewerModelDefinition: Definition<GalleryViewerModel> = { (id: Long, blogId: Long, commId: Long, intent: Boolean) ->
    GalleryViewerModel(
        id, blogId, commId, intent
    )
}

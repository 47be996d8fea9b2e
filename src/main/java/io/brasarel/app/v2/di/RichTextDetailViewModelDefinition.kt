/*
 * Builds a RichTextDetailViewModel from three Long injection parameters read by index 0, 1 and 2,
 * in constructor order.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.previews.rich_text.RichTextDetailViewModel

import org.koin.core.definition.Definition

val RichTextDetailViewModelDefinition: Definition<RichTextDetailViewModel> = { params ->
    RichTextDetailViewModel(
        params.get<Long>(0), params.get<Long>(1), params.get<Long>(2)
    )
}

/*
 * Shows a block's tags as one clickable line of text and leaves tag editing to the caller's
 * addTags callback.
 */
package io.brasarel.editor.ui.content.blocks.tags

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.brasarel.components.utils.onClick
import io.brasarel.editor.api.Block
import io.brasarel.editor.ui.R

@Composable
internal fun TagsBlock(tags: List<Block.Tags.Tag>, addTags: () -> Unit) {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onClick {
                addTags()
            },
        text = tags.joinToString(" ") { "#${it.name}" },
        fontSize = 16.sp,
        color = colorResource(R.color.brasarel_secondary),
    )
}

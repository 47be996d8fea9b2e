/*
 * Lays out the given media as a lazy grid with three fixed columns, so only visible cells are
 * composed. Each cell is a square, center-cropped image that Coil loads asynchronously from the
 * item's uri. A tap on a cell passes that item back through onSelect.
 */
package io.brasarel.picker.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import io.brasarel.picker.domain.Media

/**
 * Grid of media thumbnails, three to a row; a tap hands the item to onSelect.
 */
@Composable
fun MediaGrid(media: List<Media>, onSelect: (Media) -> Unit) {
    // fillMaxSize lets the grid take all the space its parent allows; each column gets a third of
    // that width, and aspectRatio(1f) below makes every cell as tall as it is wide.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = Modifier.fillMaxSize()) {
        // Cells are keyed by the uri string, so their remembered state, such as the loaded
        // painter, follows the item when the list is reordered; two items with the same uri would
        // give duplicate keys, which the lazy grid rejects with an exception.
        items(media, key = { it.uri.toString() }) { item ->
            Image(
                painter = rememberAsyncImagePainter(item.uri),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(1.dp)
                    .aspectRatio(1f)
                    .clickable { onSelect(item) }
            )
        }
    }
}

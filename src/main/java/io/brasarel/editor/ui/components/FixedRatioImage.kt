/*
 * Shows an image in a box of fixed aspect ratio viewRatio. A blurred, cropped copy fills the box
 * and is darkened by a 20% black layer. The sharp image is fitted on top at imageRatio. A non-null
 * bitmap is loaded instead of uri.
 */
package io.brasarel.editor.ui.components

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import io.brasarel.components.util_debug.debugPlaceholder

@Composable
fun FixedRatioImage(
    uri: Uri = Uri.parse("https://picsum.photos/seed/picsum/200/300"),
    bitmap: Bitmap? = null,
    imageRatio: Float = 16f/24f,
    viewRatio: Float = 16f/9f
) {
        // The box height follows its width: with the default 16/9, a 320-wide box is 180 tall.
        Box(modifier = Modifier.aspectRatio(viewRatio), contentAlignment = Alignment.Center) {
            Image(painter = rememberAsyncImagePainter(bitmap ?: uri, placeholder = debugPlaceholder()),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .blur(10.dp),
                contentScale = ContentScale.Crop)
            Box(
                Modifier
                    .fillMaxSize()
                    .blur(10.dp)
                    .background(
                        Color.Black.copy(alpha = 0.2f)
                    )
            )
            // A ratio at least as wide as the box spans the full width; otherwise it fills the
            // height. With the defaults, 0.67 < 1.78, so in a 320x180 box the image is 180 tall
            // and 120 wide.
            Image(painter = rememberAsyncImagePainter(bitmap ?: uri, placeholder = debugPlaceholder()),
                contentDescription = "",
                modifier =
                if (imageRatio>=viewRatio)
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(imageRatio)
                else
                    Modifier
                        .fillMaxHeight()
                        .aspectRatio(imageRatio),
                contentScale = ContentScale.Fit)
        }
}

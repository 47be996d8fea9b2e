/*
 * Shows a Compose player bar inside a classic view hierarchy, driven by two observable states that
 * callers set from outside. The bar appears only when a media item is present and the view is
 * enabled, with an animated transition. Tapping the player opens that media's audio post through
 * the navigation deeplink.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.findNavController
import io.brasarel.app.ui.common.components.AppPlayerWrapper
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo

class AppPlayerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AbstractComposeView(context, attr, defStyleAttr) {

    val enabled = mutableStateOf(false)
    val media = mutableStateOf<MediaPlaybackInfo?>(null)

    /**
     * Does nothing when no media is set, so a late tap after clearing the media is ignored.
     */
    private fun openCardDetails() {
        media.value?.let {
            findNavController().navigate(Deeplinks.Posts.Audio(it.storyId, it.mediaId))
        }
    }

    @Composable
    override fun Content() {
        // Reading the state once lets Compose track it for recomposition and gives a stable local
        // value for the null check.
        val media = media.value
        AnimatedVisibility(visible = media != null && enabled.value) {
            media?.let {
                AppPlayerWrapper(media, ::openCardDetails)
            }
        }

    }
}

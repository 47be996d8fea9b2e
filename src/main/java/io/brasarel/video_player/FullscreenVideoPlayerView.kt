/*
 * Subclasses the embedded player view without adding or changing behavior.
 */
package io.brasarel.video_player

import android.content.Context
import android.util.AttributeSet

class FullscreenVideoPlayerView(context: Context, attrs: AttributeSet? = null) :
    EmbeddedVideoPlayerView(context, attrs) {
}

/*
 * Wraps a Compose floating action button, showing the create-chat icon in resource colors, inside
 * a classic FrameLayout so XML layouts and View code can use it; taps on the button are sent back
 * through the View click path.
 */
package io.brasarel.components.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.brasarel.components.R

class FabAddChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val content: ComposeView = ComposeView(context)


    init {
        // The ComposeView fills the whole frame, so the frame's size sets the space the button is
        // drawn in.
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.setContent {
            Box(contentAlignment = Alignment.TopStart) {
                // Forwarding to the host's performClick means listeners set on this view with
                // setOnClickListener run when the Compose button is tapped.
                FloatingActionButton(
                    onClick = { performClick() },
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    backgroundColor = colorResource(id = R.color.brasarel_primary)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_create_chat),
                        contentDescription = "",
                        tint = colorResource(id = R.color.brasarel_teaser_text_primary)
                    )
                }
            }
        }
    }

}

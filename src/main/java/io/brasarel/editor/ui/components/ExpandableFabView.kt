/*
 * Hosts a Compose expandable floating action button inside a FrameLayout, pinned to the bottom end
 * corner. While it is expanded, a full-size layer collapses it on tap. The Compose state
 * visibleState mirrors the view's visibility in init, setVisibility and show, and is cleared when
 * hide's fade ends. While it is false the content draws nothing. Menu entries depend on the
 * clipboard, and each pick is forwarded to onSelected.
 */
package io.brasarel.editor.ui.components

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.findUrl
import io.brasarel.components.utils.onClick

class ExpandableFabView @JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    private val composeView: ComposeView

    // Receives the entry picked in the menu; the default does nothing until a host assigns a
    // handler.
    var onSelected: (FabMenu) -> Unit = {}

    // Read inside setContent, so every write recomposes the content.
    private var visibleState by mutableStateOf(false)

    init {
        composeView = ComposeView(context)

        visibleState = visibility == View.VISIBLE

        addView(composeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        composeView.setContent {
            // Remembered before the early return, so the expanded flag is kept across hide and
            // show.
            val expanded = remember { mutableStateOf(false) }
            Log.d("StoryFragment", "redraw: visibleState")

            // Emitting nothing here means neither the overlay nor the button can take taps.
            if (!visibleState) return@setContent
            Box(modifier = Modifier
                .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The overlay is emitted before the button, so the button is drawn above it and
                // stays tappable.
                if (expanded.value) {
                    // Full-size overlay that collapses the menu when tapped
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .onClick(0.dp) {
                            expanded.value = false
                        })
                }

                ExpandableFab(modifier = Modifier.align(Alignment.BottomEnd),
                    expanded = expanded,
                    onOptions =  {
                        val clipText = context.clipboardManager().primaryClip?.getItemAt(0)?.text?.toString()
                        if (clipText?.findUrl() != null) {
                            // The article entry is offered only when the first clipboard item's
                            // text holds a URL. An empty clipboard or plain text gives thread and
                            // post only.
                            listOf(FabMenu.NewThread, FabMenu.NewArticle, FabMenu.NewPost)
                        } else {
                            listOf(FabMenu.NewThread, FabMenu.NewPost)
                        }
                    },
                    onSelected = { this@ExpandableFabView.onSelected(it) }

                )

            }
        }
    }


    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Passes the value on so the Compose content is hidden along with its container.
        composeView.visibility = visibility
        visibleState = this.visibility == View.VISIBLE
    }

    fun hide() {
        // Moves 100 pixels, not dp. Only alpha and translation change, so visibility stays the
        // same; visibleState is cleared once the fade ends, so the content stops taking taps.
        animate().alpha(0f).translationY(100f).withEndAction { visibleState = false }.start()
    }

    fun show() {
        // After hide the visibility is unchanged, so this normally sets the state back to true
        // before fading in.
        visibleState = visibility == View.VISIBLE
        animate().alpha(1f).translationY(0f).start()
    }



}

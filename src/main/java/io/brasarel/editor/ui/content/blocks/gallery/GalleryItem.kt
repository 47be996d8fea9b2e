package io.brasarel.editor.ui.content.blocks.gallery

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import io.brasarel.editor.domain.models.Picture
import io.brasarel.editor.ui.components.PictureField
import io.brasarel.editor.ui.content.blocks.text.TextualBlock
import io.brasarel.editor.ui.theme.TextInputSettings
import io.brasarel.editor.ui.utils.pickImageAttachment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun GalleryItem(
    uri: Uri,
    ratio: Float,
    caption: Pair<String, Boolean>,
    copyright: Pair<String, Boolean>,
    onImageChanged: (Picture) -> Unit,
    onCaptionChanged: (Pair<String, Boolean>) -> Unit,
    onCopyrightChanged: (Pair<String, Boolean>) -> Unit,
    onDelete: () -> Unit
) {

    val keyboardController = LocalSoftwareKeyboardController.current

    val imageCopyrightFocusRequester = remember { FocusRequester() }
    val imageCaptionFocusRequester = remember { FocusRequester() }

    // Any picked Picture is forwarded unchanged to onImageChanged. The Replace menu entry triggers
    // this picker.
    val pickImage = pickImageAttachment (
        block = {
            onImageChanged(it)
        }
    )

    // Scoped to this composable, so a pending focus job is cancelled if the item leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            PictureField(
                modifier = Modifier,
                uri = uri,
                ratio = ratio,
                focusRequester = imageCopyrightFocusRequester,
                rightHolder = copyright,
                onRightHolderChanged = onCopyrightChanged,
                menuItems = GalleryItemOptions.values(),
                menuCallback = {
                    when(it) {
                        GalleryItemOptions.Delete -> onDelete()
                        GalleryItemOptions.Replace -> pickImage.invoke()
                        GalleryItemOptions.Caption -> {
                            // Hiding only clears the flag and keeps the text, so showing the
                            // caption again restores what was typed before.
                            if (caption.second) {
                                onCaptionChanged(caption.copy(second = false))
                            } else {
                                onCaptionChanged(caption.copy(second = true))
                                // Waits 100 ms so the caller can recompose with the flag set and
                                // the caption field can attach its requester before focus is
                                // requested. The keyboard is shown only after another wait.
                                coroutineScope.launch {
                                    delay(100)
                                    imageCaptionFocusRequester.requestFocus()
                                    delay(100)
                                    keyboardController?.show()
                                }
                            }
                        }
                        GalleryItemOptions.Copyright -> {
                            if (copyright.second) {
                                onCopyrightChanged(copyright.copy(second = false))
                            } else {
                                onCopyrightChanged(copyright.copy(second = true))
                                coroutineScope.launch {
                                    delay(100)
                                    imageCopyrightFocusRequester.requestFocus()
                                    delay(100)
                                    keyboardController?.show()
                                }
                            }
                        }
                    }
                }
            )
        }

        // CAPTION
        if (caption.second)
            // Each edit replaces only the text and leaves the visible flag true.
            TextualBlock(
                value = caption.first,
                inputSettings = TextInputSettings.Caption,
                focus = imageCaptionFocusRequester,
                onChanged = { onCaptionChanged(caption.copy(first = it)) }
            )
    }
}

/*
 * Renders the editor card for an audio, PDF or video file block: an optional teaser picture, a row
 * with a type icon, the file's name and details and a three-dot menu, and an optional caption
 * field below. Nothing is kept as local state; every edit builds a copy of the immutable block and
 * hands it to onUpdated, so a change shows only once the caller recomposes with the new block. The
 * menu routes to replacing the file through a picker, picking a teaser, deleting through onDelete,
 * or toggling the caption. Turning the caption on launches a coroutine that focuses the caption
 * field and then shows the keyboard.
 */
package io.brasarel.editor.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image as ApiImage
import io.brasarel.editor.domain.models.Movie
import io.brasarel.editor.domain.models.Pdf
import io.brasarel.editor.domain.models.Picture
import io.brasarel.editor.domain.models.Record
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography
import io.brasarel.editor.ui.components.popup_menu.PopupMenu
import io.brasarel.editor.ui.components.popup_menu.show
import io.brasarel.editor.ui.content.blocks.file.FileOptions
import io.brasarel.editor.ui.content.blocks.file.TeaserOptions
import io.brasarel.editor.ui.content.blocks.text.TextualBlock
import io.brasarel.editor.ui.theme.TextInputSettings
import io.brasarel.editor.ui.utils.AttachmentType
import io.brasarel.editor.ui.utils.formatDuration
import io.brasarel.editor.ui.utils.formatSize
import io.brasarel.editor.ui.utils.pickAttachment
import io.brasarel.editor.ui.utils.pickImageAttachment
import io.brasarel.editor.ui.utils.teaserFromPdf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Block, onUpdated and onDelete come from the caller; the block is read-only here, and each action
 * either reports an edited copy through onUpdated or calls onDelete.
 */
@Composable
fun FileField(block: Block.FileBlock, onUpdated: (Block.FileBlock) -> Unit, onDelete: () -> Unit) {

    val keyboardController = LocalSoftwareKeyboardController.current
    val blockFocusRequester = remember { FocusRequester() }
    val textFocusRequester = remember { FocusRequester() }

    val scope = rememberCoroutineScope()

    val context = LocalContext.current

    // Maps the file's sealed subtype to the picker kind, so Replace offers a file of the same
    // kind: a PDF block reopens the PDF picker, never the audio or video one.
    val fileType: AttachmentType = when (block.file) {
        is File.Audio -> AttachmentType.Audio
        is File.Pdf -> AttachmentType.Pdf
        is File.Video -> AttachmentType.Video
    }

    // The picker callback turns the picked model into the matching Local file, carrying over uri,
    // size and name, plus duration for movies and recordings.
    val pickAttachment: (AttachmentType) -> Unit = pickAttachment {
        val newFile: File = when (it) {
            is Movie -> File.Video.Local(it.uri, it.duration, it.size, it.name)
            is Pdf -> File.Pdf.Local(it.uri, it.size, it.name)
            is Picture -> TODO()
            is Record -> File.Audio.Local(it.uri, it.duration, it.size, it.name)
        }
        // A new teaser is rendered from the PDF only when a Pdf was picked and the current preview
        // is an Embedded image. A Local teaser the user chose is kept, and a null preview stays
        // null, because null is not Embedded.
        val preview = if (it is Pdf && block.preview is ApiImage.Embedded) teaserFromPdf(context, it.uri)
                    else block.preview
        onUpdated(block.copy(file = newFile, preview = preview))
    }

    // The picked image becomes a Local preview with its width, height, size and name, replacing
    // any earlier preview while leaving rightHolder as it was.
    val pickTeaser: () -> Unit = pickImageAttachment {
        onUpdated(block.copy(preview = ApiImage.Local(it.uri, it.width, it.height, it.size, it.name)))
    }

    val onTeaserSelected: (TeaserOptions) -> Unit = {
        when(it) {
            // Deleting the teaser also resets rightHolder to an empty name with the flag false, so
            // a teaser added later starts without a rights holder; menu options not matched here
            // do nothing.
            TeaserOptions.Delete -> onUpdated(block.copy(preview = null, rightHolder = "" to false))
            TeaserOptions.Replace -> pickTeaser()
            else -> {}
        }
    }

    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                Color(0xFFDEDEDE),
                RoundedCornerShape(10.dp)
            )
            .background(colorResource(R.color.editor_white), shape = RoundedCornerShape(10.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The teaser section is composed only when a preview exists. PictureField gets a bitmap
        // only for Embedded images and null for any other kind, and always gets the uri and ratio.
        block.preview?.let {

            PictureField(
                modifier = Modifier.clip(RoundedCornerShape(10.dp)),
                uri = it.uri,
                bitmap = (it as? ApiImage.Embedded)?.bitmap,
                ratio = it.ratio,
                focusRequester = blockFocusRequester,
                rightHolder = block.rightHolder,
                onRightHolderChanged = { newState -> onUpdated(block.copy(rightHolder = newState)) },
                menuCallback = onTeaserSelected,
                menuItems = TeaserOptions.values()
            )

            // Keeps a 16 dp gap between the teaser and the file row; it is added only when the
            // teaser is shown.
            Spacer(Modifier.height(16.dp))
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A fixed 60 dp tile whose icon is picked by the same file type split as fileType.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .background(Color(0xFFEBEBEB), shape = RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(
                            when (block.file) {
                                is File.Audio -> R.drawable.ic_editor_action_add_audio
                                is File.Pdf -> R.drawable.ic_editor_action_add_pdf
                                is File.Video -> R.drawable.ic_editor_action_add_video
                            }
                        ),
                        contentDescription = ""
                    )
                }

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Local files show their stored name, while Remote files show their uri as
                    // text, cut to one line with an ellipsis.
                    Text(
                        text = when (block.file) {
                            is File.Audio.Local -> block.file.name
                            is File.Audio.Remote -> block.file.uri.toString()
                            is File.Pdf.Local -> block.file.name
                            is File.Pdf.Remote -> block.file.uri.toString()
                            is File.Video.Local -> block.file.name
                            is File.Video.Remote -> block.file.uri.toString()
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography.Editor.fileTitle
                    )
                    // Local audio and video show duration then size, joined by a comma and a
                    // space. Remote audio and video show duration only, a Local PDF shows size
                    // only, and a Remote PDF shows an empty line.
                    Text(
                        text = when (block.file) {
                            is File.Audio.Local -> "${formatDuration(block.file.duration)}, ${formatSize(block.file.size)}"
                            is File.Audio.Remote -> formatDuration(block.file.duration)
                            is File.Pdf.Local -> formatSize(block.file.size)
                            is File.Pdf.Remote -> ""
                            is File.Video.Local -> "${formatDuration(block.file.duration)}, ${formatSize(block.file.size)}"
                            is File.Video.Remote -> formatDuration(block.file.duration)
                        },
                        maxLines = 1,
                        style = Typography.Editor.fileDescription
                    )
                }
                // The menu is rebuilt on each recomposition, so its callback always reads the
                // block that is current at that time.
                val menu = PopupMenu(items = FileOptions.values()){
                    when (it) {
                        // Toggles only the visibility flag in the caption pair and keeps the text,
                        // so hiding and showing the caption again restores what was typed.
                        FileOptions.Caption -> {
                            onUpdated(
                                block.copy(
                                    caption = block.caption.copy(
                                        second = !block.caption.second
                                    )
                                )
                            )
                            // Reads the old block, so true here means the caption is being
                            // switched on: with the flag false, the update sends true and this
                            // branch starts the focus sequence.
                            if(!block.caption.second) {
                                // Give the caption field time to appear before focusing it
                                scope.launch {
                                    // textFocusRequester is attached only once TextualBlock below
                                    // has been composed, which happens after the parent recomposes
                                    // with the new block.
                                    delay(100)
                                    textFocusRequester.requestFocus()
                                    // A second wait lets focus settle before the keyboard is
                                    // shown; when no keyboard controller is available the safe
                                    // call skips showing it.
                                    delay(100)
                                    keyboardController?.show()
                                }
                            }
                        }
                        FileOptions.Delete -> onDelete()
                        // Reuses the launcher built above with the current file's kind.
                        FileOptions.Replace -> pickAttachment(fileType)
                        FileOptions.Teaser -> pickTeaser()
                        else -> {}
                    }
                }
                // The three-dot button opens the menu on click, with an unbounded ripple of radius
                // 24 dp.
                Image(
                    painter = painterResource(id = R.drawable.ic_editor_3_dot),
                    contentDescription = "More",
                    modifier = Modifier
                        .background(Color(0x88DEDEDE), shape = CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 24.dp),
                            onClick = { menu.show() }
                        )
                )
            }

            // The caption field exists only while the flag is true, and focus requests are only
            // served while it exists.
            if (block.caption.second) {
                // Each edit sends back a copy with new caption text and the flag kept true, and
                // textFocusRequester ties this field to the menu's focus request.
                TextualBlock(
                    contentPadding = PaddingValues(top = 8.dp),
                    value = block.caption.first,
                    inputSettings = TextInputSettings.Caption,
                    focus = textFocusRequester,
                    onChanged = {
                        onUpdated(block.copy(caption = block.caption.copy(first = it)))
                    }
                )
            }
        }
    }
}

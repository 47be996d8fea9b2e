/*
 * Renders an image preview in a bordered box at a given ratio, with two optional overlays. A
 * circular icon at the top right appears only when menu items exist, and a caption row at the
 * bottom appears only when the flag in the caller's pair is true. `PictureField` owns the box and
 * passes the caption text and edits through to `RightHolder`. `RightHolder` filters edits by
 * length before they reach the caller. The caller keeps all state and must feed each reported pair
 * back in.
 */
package io.brasarel.editor.ui.components

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.brasarel.components.text.GenericTextInput
import io.brasarel.components.utils.onClick
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography
import io.brasarel.editor.ui.content.blocks.social.SocialBlockImageOptions
import io.brasarel.editor.ui.components.popup_menu.PopupMenu
import io.brasarel.editor.ui.components.popup_menu.PopupMenuItem
import io.brasarel.editor.ui.components.popup_menu.show
import io.brasarel.editor.ui.theme.TextInputSettings

/**
 * The caller passes `ratio` as the image's own ratio, while the viewing area stays fixed at 16:9.
 * The first value of `rightHolder` is the caption text, and the second decides whether the caption
 * row is shown.
 */
@Composable
fun <Menu : PopupMenuItem> PictureField(
    modifier: Modifier = Modifier,

    uri: Uri,
    bitmap: Bitmap? = null,
    ratio: Float = 16f/9f,

    focusRequester: FocusRequester,
    rightHolder: Pair<String, Boolean>,
    onRightHolderChanged: (Pair<String, Boolean>) -> Unit,

    menuItems: Array<Menu>,
    menuCallback: (menu: Menu) -> Unit,
) {
    // The menu is built on every composition even when `menuItems` is empty, but nothing can open
    // it in that case because the icon is not drawn.
    val menu = io.brasarel.editor.ui.components.popup_menu.PopupMenu(menuItems, menuCallback)

    // Children are drawn in order, so the icon and the caption row sit over the image rather than
    // beside it.
    Box(
        modifier = modifier.border(1.dp, Color.LightGray),
        contentAlignment = Alignment.TopStart
    ) {
        FixedRatioImage(
            uri = uri,
            bitmap = bitmap,

            imageRatio = ratio,
            viewRatio = 16f/9f,
        )

        // `padding` comes before `background`, so the white circle fills only the area inside the
        // 10dp inset.
        if (menuItems.isNotEmpty()) Image(
            painter = painterResource(R.drawable.ic_editor_3_dot),
            contentDescription = "More",
            modifier = Modifier
                .onClick(24.dp) { menu.show() }
                .padding(10.dp)
                .background(
                    color = Color.White,
                    shape = CircleShape, // fully circular
                )
                .align(Alignment.TopEnd)
        )

        // Only the text is replaced through `copy`, so the visibility flag the caller passed comes
        // back unchanged in every reported pair.
        if (rightHolder.second) RightHolder(
            value = rightHolder.first,
            onChanged = { onRightHolderChanged(rightHolder.copy(first = it)) },
            inputSettings = TextInputSettings.Copyright,
            focusRequester = focusRequester,
        )
    }
}

@Composable
@Preview
fun PicturePreview() {
    val uri = Uri.parse("https://picsum.photos/1600/900")
    // An empty text with the flag set to true makes the preview show the caption row with its
    // hint.
    val rightHolder = "" to true
    // `remember` keeps one `FocusRequester` across recompositions instead of creating a new one
    // each time.
    val focusRequester = remember { FocusRequester() }

    PictureField(
        uri = uri,
        focusRequester = focusRequester,
        rightHolder = rightHolder,
        onRightHolderChanged = {},
        menuItems = SocialBlockImageOptions.values(),
        menuCallback = {},
    )
}

/**
 * Declared on `BoxScope` so the row can align itself to the bottom of the enclosing box.
 */
@Composable
fun BoxScope.RightHolder(
    value: String,
    onChanged: (String) -> Unit,
    inputSettings: TextInputSettings,
    focusRequester: FocusRequester,
) {
    // Read here during composition, because the `onChange` lambda runs outside composition and
    // cannot read `LocalContext` itself.
    val localContext = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.9f))
            .padding(PaddingValues(horizontal = 16.dp, vertical = 8.dp))
            .align(Alignment.BottomCenter),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Image(
            painter = painterResource(R.drawable.ic_editor_option_add_copyright),
            contentDescription = "",
            modifier = Modifier.size(15.dp),
            colorFilter = ColorFilter.tint(Typography.Editor.copyrightHint.color),
        )

        Spacer(Modifier.width(4.dp))

        GenericTextInput(
            modifier = Modifier.focusRequester(focusRequester),
            value = value,
            hint = inputSettings.hint,
            textStyle = inputSettings.getTextStyle(),
            hintStyle = inputSettings.getHintStyle(),
            onChange = {
                if (it.length <= inputSettings.maxChars) onChanged(it)
                else Toast.makeText(
                    localContext,
                    R.string.editor_error_text_too_long,
                    Toast.LENGTH_SHORT
                ).show()
            },
            contentPadding = PaddingValues(0.dp),
            singleLine = inputSettings.singleLine
        )
    }
}

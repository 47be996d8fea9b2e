/*
 * Renders a popup list of selectable menu rows and returns the state that controls whether the
 * list is shown. PopupMenu keeps a remembered Boolean state, keeps the Popup composed at all times
 * and lets AnimatedVisibility show or hide its rows. Each row is drawn by OptionCell, and a
 * selection hides the menu before the caller's callback runs. The two previews show a single row
 * and a three-dot button that opens the menu through the returned state.
 */
package io.brasarel.editor.ui.components.popup_menu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import coil.compose.rememberAsyncImagePainter
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.editor.api.Block
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res
import io.brasarel.editor.ui.content.blocks.article.ArticleEditorDialogImageOptions

@Composable
internal fun <T : PopupMenuItem> OptionCell(item: T, onSelected: (T) -> Unit) {
	Row(modifier = Modifier
		.height(44.dp)
		.fillMaxWidth()
		.onClick(onClick = { onSelected(item) })
		.padding(horizontal = 16.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			painterResource(item.icon),
			stringResource(item.title),
			modifier = Modifier.size(20.dp),
			tint = colorResource(item.color),
		)

		Spacer(modifier = Modifier.width(10.dp))

		Text(text = stringResource(item.title),
			color = colorResource(item.color),
			lineHeight = 22.sp,
			style = TextStyle(
				fontSize = 17.sp,
				letterSpacing = (-0.41).sp,

			)
		)

		// The smart cast gives access to item.option, so only OptionPopupItem rows get a trailing
		// value label and an arrow.
		if (item is OptionPopupItem) {
			// The weighted spacer pushes the label and arrow to the row's end and keeps at least
			// 32dp between them and the title.
			Spacer(
				modifier = Modifier
					.weight(1f)
					.defaultMinSize(minWidth = 32.dp),
			)
			Text(text = stringResource(item.option), style = TextStyle(color = Res.colors.secondary, fontSize = 16.sp, fontWeight = FontWeight(400), fontFamily = AppFonts.text, lineHeight = 22.sp))
			Image(
				painter = painterResource(R.drawable.ic_editor_link_arrow_right),
				contentDescription = "",
			)
		}
	}
}

/** Returns the menu's visibility state; toggle it with show/hide to open or close the menu. */
@Composable
fun <T : PopupMenuItem> PopupMenu(items: Array<T>, onSelected: (T) -> Unit) : MutableState<Boolean> {

	// Starts false, so nothing is visible until the caller flips the returned state.
	val visible = remember { mutableStateOf(false) }
	// Remembered so the dismiss lambda passed to Popup is the same instance on every
	// recomposition; an outside tap sets the state to false.
	val dismiss = remember { { visible.value = false } }

	// The Popup stays in composition even while hidden, and only the animated content enters or
	// leaves.
	Popup(alignment = Alignment.TopEnd, onDismissRequest = dismiss) {
		AnimatedVisibility(
			visible = visible.value,
			enter = expandIn(expandFrom = Alignment.TopStart),
			exit = fadeOut(),
		) {
			// The 10dp padding sits inside the clip, so the 4dp shadow drawn around the inner box
			// is not cut off. IntrinsicSize.Max sizes the column to its widest row, and each row's
			// fillMaxWidth then fills that width.
			Column(modifier = Modifier.clip(RoundedCornerShape(10.dp))
				.padding(10.dp)
				.shadow(
					4.dp,
					RoundedCornerShape(10.dp)
				).background(Res.colors.white, RoundedCornerShape(10.dp))
				.width(IntrinsicSize.Max)) {

				items.forEach {
					// Keyed on onSelected, so the wrapper is rebuilt when the caller passes a new
					// callback. It hides the menu first, then forwards the chosen item.
					OptionCell(it, remember(onSelected) {
						{ selected: T ->
							visible.hide()
							onSelected(selected)
						}
					})
				}
			}
		}
	}

	// The same remembered state object is returned on every recomposition, so callers can keep it
	// and change it later.
	return visible
}

@Composable
fun OptionCellPreview() {
	OptionCell(ArticleEditorDialogImageOptions.Delete) {

	}
}

@Composable
fun OptionsPopupPreview() {
	Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
		Image(
			painter = rememberAsyncImagePainter(
				model = "https://picsum.photos/1600/900"
			),
			contentDescription = "",
			modifier = Modifier
				.fillMaxSize()
		)
	// PopupMenu is called inside this Box's scope, so the popup's TopEnd alignment is relative to
	// this box.
	val menu = PopupMenu(ArticleEditorDialogImageOptions.values(Block.ArticleBlock.TeaserStyle.Big)) {}

	Box (modifier = Modifier.align(Alignment.TopEnd)) {
		Image(
			painter = painterResource(R.drawable.ic_editor_3_dot),
			contentDescription = "More",
			modifier = Modifier
				.onClick(radius = 24.dp) { menu.show() }
				.padding(10.dp)
				.background(Res.colors.background_white, CircleShape)
		)
	}

	}
}

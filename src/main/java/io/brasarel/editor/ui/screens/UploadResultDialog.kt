/*
 * Shows a success dialog after an attachment upload, driven by one visibility flag.
 * uploadResultDialog keeps that flag in remembered state and returns a pair: a composable that
 * draws the dialog only while the flag is true, and a setter that changes it. Callers must call
 * the composable inside their own composition and use the setter to open it. Dismissing the dialog
 * sets the flag back to false.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.brasarel.components.AppFonts
import io.brasarel.components.util_debug.DebugFullScreenButton
import io.brasarel.editor.ui.R

@Composable
fun UploadResultDialogContent() {
  // Clip comes before background so the fill gets the rounded corners, and padding comes after it
  // so the spacing sits inside the colored area.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier =
      Modifier
        .clip(RoundedCornerShape(14.dp))
        .background(color = colorResource(R.color.editor_primary))
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
  ) {
    Image(
      painter = painterResource(R.drawable.ic_editor_icon_success),
      contentDescription = "",
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
      text = stringResource(R.string.editor_label_success),
      color = colorResource(R.color.editor_white),
      style =
        TextStyle(
          fontSize = 24.sp,
          lineHeight = 30.sp,
          fontFamily = AppFonts.text,
          fontWeight = FontWeight(600),
          color = colorResource(R.color.editor_white),
        ),
    )
    Text(
      text = stringResource(R.string.editor_label_attachment_was_sent),
      color = colorResource(R.color.editor_white),
      style =
        TextStyle(
          fontSize = 14.sp,
          lineHeight = 18.sp,
          fontFamily = AppFonts.text,
          fontWeight = FontWeight(400),
          color = colorResource(R.color.editor_white),
        ),
    )
  }
}

@Composable
fun UploadResultDialogPreview() {
  // dialog() has to run here so the Dialog becomes part of this composition once the flag turns
  // true.
  val (dialog, setVisible) = uploadResultDialog()
  dialog()
  // This is keyed on setVisible, so the button gets the same lambda on each recomposition while
  // the setter stays the same.
  val onOpen = remember(setVisible) { { setVisible(true) } }
  DebugFullScreenButton("Open", onOpen)
}

@Composable
fun uploadResultDialog():
    Pair<@Composable () -> Unit, (Boolean) -> Unit> {
  // The dialog starts hidden, and remember keeps the flag across recompositions of the caller.
  var isVisible by remember { mutableStateOf(false) }
  // The setter is remembered once, so it keeps the same identity on each recomposition while it
  // writes the shared state.
  val setVisible: (Boolean) -> Unit = remember { { visible: Boolean -> isVisible = visible } }
  val dialog:
      @Composable () -> Unit =
    @Composable {
      // The flag is read inside the lambda, so the scope that calls dialog() is the one that
      // recomposes when it changes.
      if (isVisible) {
        // A dismiss request hides the dialog through the setter. Turning off
        // usePlatformDefaultWidth lets the card size to its content.
        Dialog(
          onDismissRequest = remember { { setVisible(false) } },
          properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
          UploadResultDialogContent()
        }
      }
    }
  return dialog to setVisible
}

/*
 * Supplies composable pieces for a searchable, checkable list: a search placeholder, a loading row
 * with a centered spinner, and a checkbox icon picked by a Boolean. Both checkbox branches use the
 * same padding and size, so toggling leaves the layout unchanged; only the unchecked image is
 * tinted.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.brasarel.components.paintedDrawable
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography

val searchPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.menu_search), style = Typography.Editor.textHint)
}

val loadingItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize().height(400.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

val checkboxIcon: @Composable (Boolean) -> Unit = { checked -> if (checked) {
    // 16 dp padding on each side of the 24 dp image makes either branch 56 dp square.
    Image(paintedDrawable(R.drawable.ic_circle_checkbox_checked), "", modifier = Modifier.padding(16.dp).size(24.dp))
} else {
    Image(paintedDrawable(R.drawable.ic_circle_checkbox_unchecked), "", modifier = Modifier.padding(16.dp).size(24.dp), colorFilter = ColorFilter.tint(Color(0xFFC7C7CC)))
} }

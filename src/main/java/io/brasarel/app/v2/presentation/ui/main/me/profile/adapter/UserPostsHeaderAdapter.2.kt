package io.brasarel.app.v2.presentation.ui.main.me.profile.adapter

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick

/**
 * Rounded tag showing a string resource on a colour-resource background; tapping anywhere in the
 * row calls onClick.
 */
@Composable
private fun Tag(
    @StringRes title: Int,
    tint: Int,
    icon: Int?,
    onClick: () -> Unit
) {
    // The 32dp height minus 4dp top and bottom padding leaves 24dp, matching the text's 24sp line
    // height at default font scale.
    Row(
        modifier = Modifier
            .background(color = colorResource(id = tint), shape = RoundedCornerShape(4.dp))
            .height(32.dp)
            .padding(start = 12.dp, top = 4.dp, end = 6.dp, bottom = 4.dp)
            .onClick(onClick = { onClick() }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = title),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = AppFonts.text,
                fontWeight = FontWeight(400),
                color = Color(0xFFFFFFFF),
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Without an icon, the 4dp spacer plus the 2dp spacer plus the 6dp end padding gives 12dp
        // after the text, equal to the 12dp start padding.
        if (icon != null) {
            Image(painter = painterResource(id = icon), contentDescription = "")
        } else {
            Spacer(modifier = Modifier.width(2.dp))
        }
    }
}

/*
 * Renders a modal-style prompt that offers biometric login, with a white rounded card at the
 * bottom centre of a translucent black layer that fills the screen. Two theme colours are read
 * once from Android resources through the current Context. They are reused for the icon tint, the
 * icon's faint backdrop, the primary button's fill and that button's label. The card stacks an
 * icon, a title, an explanation and two full-width buttons, separated by fixed spacers.
 */
package io.brasarel.app.ui.biometric

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import io.brasarel.app.R
import io.brasarel.components.paintedDrawable
import io.brasarel.components.utils.onClick

@Composable
fun BiometricSetup() {
    // LocalContext supplies the Android Context that ContextCompat needs in order to resolve
    // colour resources.
    val context = LocalContext.current
    // ContextCompat returns a packed ARGB Int, so each use wraps it in Color(...) before handing
    // it to Compose.
    val primaryColor = ContextCompat.getColor(context, R.color.brasarel_secondary)
    val primaryContrastColor =
        ContextCompat.getColor(context, R.color.brasarel_secondary_contrast)

    // Alpha 0.4 darkens whatever lies underneath without hiding it, and BottomCenter pins the card
    // to the lower edge.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Modifier order matters here. The first padding is an outer margin that stays
        // transparent, the background paints only the area inside it, and the second padding
        // insets the content within the white card.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty content description leaves the icon without a spoken label. The tint
            // recolours the drawable with the primary colour, while the 64 dp tile behind it uses
            // the same colour at 30% alpha, giving a solid glyph on a light square.
            Image(
                paintedDrawable(R.drawable.ic_in_app_auth_biometric),
                "",
                Modifier
                    .size(64.dp)
                    .background(
                        Color(primaryColor).copy(alpha = 0.3f),
                        RoundedCornerShape(8.dp)
                    ),
                colorFilter = ColorFilter.tint(Color(primaryColor))
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "Login with Touch ID", style = TextStyle(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    color = Color(0xFF43445B),
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                "You can instantly and securely log in to your account using biometric data",
                style = TextStyle(
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    color = Color(0xFF43445B)
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Clip comes before background so the fill is drawn with the 6 dp rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(primaryColor))
                    .onClick {},
                contentAlignment = Alignment.Center
            ) {
                // The label uses the contrast colour from resources so that it stays readable on
                // the primary fill.
                Text(
                    "Enable Touch ID",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        color = Color(primaryContrastColor)
                    )
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // This box has the same shape and size as the primary button but no background, so
            // only the black label shows against the white card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .onClick {},
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Cancel",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        color = Color.Black
                    )
                )
            }
        }

    }
}

/*
 * Shows a full-screen layer with a white card anchored at the bottom, offering SSO and email
 * login, each only when its flag is true. The outer Box takes the whole area and handles taps
 * itself, so the card sits over other content. Inside the card are a title, a subtitle and then
 * the buttons, with a gap between the buttons only when both are shown. PrimaryButton is filled
 * with the brand color and SecondaryButton is outlined in it. Both pass taps to the caller's
 * lambdas.
 */
package io.brasarel.app.ui.biometric

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import io.brasarel.app.R
import io.brasarel.components.utils.onClick

/**
 * These text colors are fixed in code, while the button colors come from the app's color
 * resources.
 */
private val ColorTextPrimary = Color(0xFF343545)
private val ColorTextSecondary = Color(0xFF787878)

@Composable
fun PasscodeLoginOptions(showSSO: Boolean, showEmail: Boolean, loginSSO: () -> Unit, loginEmail: () -> Unit) {
    // fillMaxSize makes the Box cover the whole area, and BottomCenter places the card at its
    // bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onClick(0.dp) {}, // view is clickable so clicks won't make it through
        contentAlignment = Alignment.BottomCenter
    ) {
        // Modifier order matters here. The first padding insets the card from the screen, the
        // background then paints the white rounded card, and the second padding insets the content
        // inside it. For example, text starts 16 + 32 = 48dp from each side edge.
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(start = 32.dp, top = 40.dp, end = 32.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Login with ...",
                fontSize = 28.sp,
                color = ColorTextPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "Please, select the option with which you want to login",
                fontSize = 16.sp,
                color = ColorTextSecondary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            // When both flags are false, the card shows only the title and subtitle, with no
            // button.
            if (showSSO) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Login with SSO",
                    block = { loginSSO() },
                )
            }

            // This spacer is added only when both buttons appear, so a single button has no extra
            // gap below the subtitle.
            if (showSSO && showEmail) {
                Spacer(modifier = Modifier.height(16.dp))
            }

            if (showEmail) {
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Login with email",
                    block = { loginEmail() },
                )
            }
        }
    }
}

/**
 * Both flags are true here, so the preview shows both buttons and the spacer between them.
 */
@Preview
@Composable
fun PasscodeLoginOptionsPreview() {
    PasscodeLoginOptions(
        showSSO = true,
        showEmail = true,
        loginSSO = {},
        loginEmail = {}
    )
}

@Composable
private fun PrimaryButton(modifier: Modifier = Modifier, text: String, block: () -> Unit) {
    val context = LocalContext.current
    // Both colors come from resources: the fill uses the primary color and the label uses its
    // contrast color.
    val colorPrimary = colorResource(id = R.color.brasarel_primary)
    val colorContrast = colorResource(id = R.color.brasarel_primary_contrast)

    // Clipping comes first, so the background added later is drawn with 6dp rounded corners. The
    // padding comes last, so it insets the label inside the 48dp height.
    val buttonModifier = modifier
        .clip(RoundedCornerShape(6.dp))
        .onClick(onClick = block)
        .height(48.dp)
        .background(colorPrimary)
        .padding(8.dp)

    Box(buttonModifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            color = colorContrast,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun SecondaryButton(modifier: Modifier = Modifier, text: String, block: () -> Unit) {
    val context = LocalContext.current
    // This reads the same primary color through ContextCompat and uses it for both the border and
    // the label.
    val colorPrimary = Color(ContextCompat.getColor(context, R.color.brasarel_primary))
    // The border uses the same 6dp shape as the clip, so the outline follows the rounded corners.
    // There is no fill, so the white card shows through.
    val buttonModifier = modifier
        .clip(RoundedCornerShape(6.dp))
        .onClick(onClick = block)
        .height(48.dp)
        .border(2.dp, colorPrimary, RoundedCornerShape(6.dp))
        .padding(8.dp)

    Box(buttonModifier, contentAlignment = Alignment.Center)  {
        Text(
            text = text,
            color = colorPrimary,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
    }
}

/*
 * Draws an email-and-password login card pinned to the bottom of a scrollable, full-screen area.
 * The typed email, the typed password and whether the password is shown are kept in remembered
 * state inside the composable. On every recomposition the email is checked against the platform
 * email pattern and the password for non-blank text, and the result decides whether the login
 * button is enabled. Taps on back, forgot-password and login are passed to the caller's callbacks,
 * and login receives the current email and password. `PrimaryButton` is a private helper that dims
 * itself and passes its enabled flag to its click handler.
 */
package io.brasarel.app.ui.biometric

import android.util.Patterns
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.app.R
import io.brasarel.components.utils.onClick

/**
 * Owns no navigation or authentication logic of its own and only reports user intent through
 * `login`, `forgotPassword` and `back`; `back` defaults to a no-op so callers may omit it.
 */
@Composable
fun PasscodeEmailLogin(
    login: (String, String) -> Unit,
    forgotPassword: () -> Unit,
    back: () -> Unit = {}
) {
    // `BottomCenter` keeps the card at the bottom when it is shorter than the screen, and
    // `verticalScroll` lets it scroll when it is taller.
    Box(
        modifier =
            Modifier.safeDrawingPadding()
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                // Swallows taps on the background
                .onClick(0.dp) {},
        contentAlignment = Alignment.BottomCenter
    ) {
        // `remember` keeps these values across recompositions but not across a configuration
        // change, which would clear both fields.
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val passwordVisible = remember { mutableStateOf(false) }
        val validEmail = Patterns.EMAIL_ADDRESS.toRegex().matches(email.value)
        // `isNotBlank` rejects an all-whitespace password such as "   ", but a password with
        // surrounding spaces is accepted and sent unchanged.
        val isValid = validEmail && password.value.isNotBlank()
        val emailStyle = TextStyle(textAlign = TextAlign.Center)
        val passwordStyle = TextStyle(textAlign = TextAlign.Center)
        // Masking changes only how the text is drawn; `password.value` always holds the real
        // characters.
        val visualTransformation =
            if (passwordVisible.value) {
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            }

        // The first padding runs before `background`, so it acts as an outer 16dp margin around
        // the rounded card, while the second padding runs after it and spaces the content inside
        // the card.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .background(
                        color = colorResource(R.color.brasarel_background_base),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(start = 32.dp, end = 32.dp, top = 40.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole 24dp-high row, arrow and label together, is the tap target for `back`.
            Row(
                modifier = Modifier.height(24.dp).onClick { back() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_editor_link_arrow_left),
                    contentDescription = ""
                )
                Text(stringResource(R.string.editor_back), color = Color(0xFF8F8F8F))
            }
            Text(
                text = "Login with email",
                color = colorResource(R.color.brasarel_background_base_contrast),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 28.sp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Please, select the option with which you want to login",
                color = colorResource(R.color.brasarel_background_base_contrast).copy(0.5f),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 16.sp
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = "EMAIL",
                color = colorResource(R.color.brasarel_background_base_contrast).copy(0.5f),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(8.dp))
            // Each edit writes the state, which recomposes the screen and recomputes `validEmail`
            // and `isValid`.
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                textStyle = emailStyle,
                modifier =
                    Modifier.fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.White)
                        .border(1.dp, Color.Gray),
                singleLine = true
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = "PASSWORD",
                color = colorResource(R.color.brasarel_background_base_contrast).copy(0.5f),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(Modifier.height(8.dp))
            // The 48dp leading spacer matches the 48dp trailing icon, so the centred password text
            // stays in the middle of the field.
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                textStyle = passwordStyle,
                modifier =
                    Modifier.fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.White)
                        .border(1.dp, Color.Gray),
                leadingIcon = { Spacer(Modifier.size(48.dp)) },
                trailingIcon = {
                    val image =
                        if (passwordVisible.value) {
                            R.drawable.ic_visibility_off
                        } else {
                            R.drawable.ic_visibility
                        }
                    Image(
                        modifier =
                            Modifier.size(48.dp)
                                .onClick { passwordVisible.value = !passwordVisible.value },
                        painter = painterResource(image),
                        contentDescription = ""
                    )
                },
                visualTransformation = visualTransformation,
                singleLine = true
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.forgot_password),
                color = colorResource(R.color.brasarel_background_base_contrast).copy(0.5f),
                modifier = Modifier.align(Alignment.CenterHorizontally).onClick { forgotPassword() }
            )
            Spacer(Modifier.height(24.dp))
            // The lambda reads `email.value` and `password.value` at tap time, so it sends
            // whatever the fields hold at that moment.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login),
                enabled = isValid
            ) { login(email.value, password.value) }
        }
    }
}

/**
 * Draws a rounded 48dp-high button whose `enabled` flag controls both its opacity and the enabled
 * argument passed to `onClick`.
 */
@Composable
private fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    block: () -> Unit
) {
    // The enabled state draws the primary colour at full alpha 1, and the disabled state draws it
    // at alpha 0.5; the text colour stays the same in both states.
    val color =
        colorResource(R.color.brasarel_primary).copy(alpha = if (enabled) 1f else 0.5f)
    val contentColor = colorResource(R.color.brasarel_primary_contrast)
    // `clip` comes before `onClick` and `background`, so the click area and the fill share the 6dp
    // rounded shape.
    Box(
        modifier =
            modifier.clip(RoundedCornerShape(6.dp))
                .onClick(enabled = enabled) { block() }
                .height(48.dp)
                .background(color)
                .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Medium,
            color = contentColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the screen in the IDE preview with no-op callbacks, so its buttons do nothing there.
 */
@Preview
@Composable
fun PasscodeEmailLoginPreview() {
    PasscodeEmailLogin(login = { _, _ -> }, forgotPassword = {}, back = {})
}

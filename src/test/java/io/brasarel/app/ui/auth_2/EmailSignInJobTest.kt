/*
 * Signs in through the e-mail form as the seed users and follows each outcome. The outcomes are
 * the main screen, refusals shown as toasts, a deep link held until after sign-in, the two-factor
 * verify, setup and recovery screens, and the channel picker. openEmailForm must run first,
 * because it assigns the activity that every helper reads. signIn types into the form and taps
 * login, and idleUntil waits until the flow reaches the expected state. Results are checked
 * through the current navigation destination and its arguments, the latest toast, and Brasarel's
 * logged-in state and active channel.
 */
package io.brasarel.app.ui.auth_2

import android.view.View
import androidx.fragment.app.Fragment
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.views.FormInput
import io.brasarel.app.ui.auth.TwoFAData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.widget.EditText
import android.widget.ImageView
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.lifecycle.Lifecycle
import android.graphics.drawable.BitmapDrawable
import io.brasarel.app.main.count
import io.brasarel.app.main.list
import io.brasarel.app.main.screen
import io.brasarel.app.main.tap
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.app.main.destination
import io.brasarel.app.main.argument
import io.brasarel.stubserver.Totp
import io.brasarel.sdk.Brasarel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * E-mail sign-in as a new user does it: welcome, "Get started", "Log in" to the e-mail form,
 * against the stand-in server's seed users.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInJobTest : AppJobTest() {
    /**
     * Assigned only by openEmailForm.
     */
    private lateinit var activity: MainActivity

    /**
     * A waitUntil with one fixed label, for waits whose failure message needs no detail.
     */
    private fun idleUntil(check: () -> Boolean) = waitUntil("the next screen", done = check)

    private fun screen(): Fragment = activity.screen()!!

    private fun click(id: Int) = activity.tap(id)

    private fun openEmailForm(link: String? = null) {
        // The call is qualified so that it reaches the shared helper of the same name. Left
        // unqualified, it would call this wrapper again.
        activity = io.brasarel.app.main.openEmailForm(link)
    }

    private fun signIn(email: String, password: String) {
        val view = screen().requireView()
        view.findViewById<FormInput>(R.id.email).text = email
        view.findViewById<FormInput>(R.id.password).text = password
        click(R.id.loginBtn)
    }

    // Ben has one channel (seed: Company News, 10): it is made active and the main screen opens.
    @Test
    fun rightPasswordSignsInToMain() {
        openEmailForm()
        signIn("ben@example.com", "ben-pass")
        idleUntil { activity.destination() == R.id.main }
        assertEquals(R.id.main, activity.destination())
        assertTrue(Brasarel.isLoggedIn())
        // The user's only channel, 10, becomes active without the channel picker being shown.
        assertEquals(10L, Brasarel.getActiveChannel())
    }

    @Test
    fun wrongPasswordShowsTheCredentialsError() {
        openEmailForm()
        signIn("anna@example.com", "not-her-pass")
        val message = activity.getString(R.string.brasarel_error_unknown_credentials)
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        // The refusal leaves the user on the e-mail form.
        assertEquals(R.id.auth_email, activity.destination())
    }

    // A profile link tapped while signed out is kept through the welcome and the sign-in, then opened.
    @Test
    fun linkOpenedSignedOutOpensRightAfterSignIn() {
        // The link is handed in while signed out, so the toast about needing sign-in appears at
        // once. After login, the profile opens with userId 2, taken from the link's last segment.
        openEmailForm("https://demo.app.example/apps/users/10/2")
        assertEquals(activity.getString(R.string.error_chat_deeplink_not_logged_in), ShadowToast.getTextOfLatestToast())
        signIn("ben@example.com", "ben-pass")
        idleUntil { activity.destination() == R.id.user_profile }
        assertEquals(2L, activity.argument("userId"))
        assertTrue(Brasarel.isLoggedIn())
    }

    // The form sends what was typed: a blank field (the server's field error, told as unknown
    // credentials), a banned user (seed: Fay) and a user in no channel (Eve) are refused, each with its message.
    @Test
    fun blankFieldsBannedAndChannelLessUsersAreRefused() {
        openEmailForm()
        val unknown = activity.getString(R.string.brasarel_error_unknown_credentials)
        // The toast record is reset before each case, so the wait only matches a toast from this
        // attempt. The first two cases expect the same message, so an old toast would otherwise
        // match.
        for ((typed, message) in listOf(
            ("" to "ben-pass") to unknown,
            ("ben@example.com" to "") to unknown,
            ("fay@example.com" to "fay-pass") to activity.getString(R.string.error_user_banned),
            ("eve@example.com" to "eve-pass") to activity.getString(R.string.error_empty_channel_list),
        )) {
            ShadowToast.reset()
            signIn(typed.first, typed.second)
            waitUntil("$message for ${typed.first}") { ShadowToast.getTextOfLatestToast() == message }
        }
        // None of the four attempts may have signed in.
        assertFalse(Brasarel.isLoggedIn())
        assertEquals(R.id.auth_email, activity.destination())
    }

    @Test
    fun forgotPasswordOpensTheResetPage() {
        openEmailForm()
        click(R.id.loginForgotPassword)
        // The reset page opens as an outside activity whose data is the links_forgot_password
        // string.
        assertEquals(activity.getString(R.string.links_forgot_password), shadowOf(activity).nextStartedActivity.dataString)
    }

    private fun openVerifyScreen() {
        openEmailForm()
        signIn("cara@example.com", "cara-pass")
        // This seed user's sign-in goes to the two-factor verify screen instead of main.
        idleUntil { activity.destination() == R.id.screen_auth_tfa_verify }
        assertEquals(R.id.screen_auth_tfa_verify, activity.destination())
    }

    private fun verify(code: String) {
        screen().requireView().findViewById<EditText>(R.id.verification_passcode).setText(code)
        // Types the code and taps validate. Each caller checks the outcome.
        click(R.id.verification_action_validate)
    }

    @Test
    fun twoFactorUserSignsInWithAValidCode() {
        openVerifyScreen()
        // Totp.code computes the code from the shared secret and the current time, so it is valid
        // at the moment it is sent.
        verify(Totp.code("JBSWY3DPEHPK3PXP", System.currentTimeMillis()))
        idleUntil { Brasarel.isLoggedIn() }
        assertTrue(Brasarel.isLoggedIn())
    }

    @Test
    fun twoFactorWrongCodeIsRefused() {
        openVerifyScreen()
        // A fixed code that this test expects the server to reject.
        verify("000000")
        val message = activity.getString(R.string.error_opt_passcode_invalid)
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertFalse(Brasarel.isLoggedIn())
    }

    // Anna is in two channels (seed: 10 and 11): the list shows both, and the picked one is made active.
    @Test
    fun severalChannelsShowTheListAndThePickedOneOpensMain() {
        openEmailForm()
        signIn("anna@example.com", "anna-pass")
        // Waits for the destination and also for two rows, because the list fills after the screen
        // opens.
        idleUntil { activity.destination() == R.id.select_channels && (activity.list(R.id.channelsList)?.count() ?: 0) == 2 }
        val list = activity.list(R.id.channelsList)!!
        assertEquals(2, list.count())
        // Measuring and laying out the list at 1080x1920 makes it create its row views, which are
        // read by index below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Sorted, so the check does not depend on the order of the rows.
        assertEquals(listOf("Company News", "Field Team"), rows.flatMap { it.texts() }.sorted())
        // Picks the second channel, which makes channel 11 active.
        rows.first { "Field Team" in it.texts() }.performClick()
        idleUntil { activity.destination() == R.id.main }
        assertEquals(R.id.main, activity.destination())
        assertEquals(11L, Brasarel.getActiveChannel())
    }

    // Dora's organisation requires two-factor sign-in and she has not set it up yet.
    @Test
    fun twoFactorSetupShowsSecretAndQrCopiesTheSecretAndSignsIn() {
        openEmailForm()
        signIn("dora@example.com", "dora-pass")
        idleUntil { activity.destination() == R.id.screen_auth_tfa_setup }
        val view = screen().requireView()
        // The setup screen shows a secret the server made for this user. The same text is later
        // compared with the clipboard and used to compute the code.
        val secret = view.findViewById<EditText>(R.id.auth_user_secret).text.toString()
        assertTrue(secret.isNotBlank())
        // A bitmap with a width above zero shows that a QR image was drawn.
        val qr = view.findViewById<ImageView>(R.id.auth_barcode).drawable as BitmapDrawable
        assertTrue(qr.bitmap.width > 0)

        click(R.id.auth_action_copy_secret)
        // The copy tap must have set a primary clip. Its first item holds the secret as text.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(secret, clip.getItemAt(0).text.toString())

        // The code is computed from the secret on screen at the current time.
        view.findViewById<EditText>(R.id.auth_otp_code).setText(Totp.code(secret, System.currentTimeMillis()))
        click(R.id.auth_action_login)
        idleUntil { activity.destination() == R.id.main }
        assertTrue(Brasarel.isLoggedIn())
        assertEquals(R.id.main, activity.destination())
    }

    // A picture copied while the code is asked (a clip with no text): back on the screen, nothing is offered and it stays.
    @Test
    fun twoFactorSetupIgnoresACopiedPicture() {
        openEmailForm() // the setup screen as Dora's sign-in opens it, with no secret made on the server
        // The setup data is built by hand with an empty image array, so the screen opens without
        // any secret made on the server.
        val data = TwoFAData("dora@example.com", "dora-pass", "JBSWY3DPEHPK3PXP", "otpauth://totp/dora", ByteArray(0))
        // Navigates straight to the setup destination, with the data as its arguments, and skips
        // the sign-in.
        activity.navigation().navigate(R.id.screen_auth_tfa_setup, AuthTFASetupFragmentArgs(data).toBundle())
        idleUntil { activity.destination() == R.id.screen_auth_tfa_setup }
        activity.getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/external/images/media/7")))
        val tfa = screen()
        // Lowering the fragment to STARTED and raising it back to RESUMED makes it resume again,
        // as when the user returns to the screen. commitNow applies each step at once.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
            tfa.parentFragmentManager.beginTransaction().setMaxLifecycle(tfa, state).commitNow()
        // Still on setup after resuming, so the copied picture did not move the flow anywhere.
        assertEquals(R.id.screen_auth_tfa_setup, activity.destination())
    }

    @Test
    fun twoFactorRecoveryCodeSignsIn() {
        openVerifyScreen()
        // The help action leads to the recovery-code screen.
        click(R.id.verification_action_help)
        idleUntil { activity.destination() == R.id.screen_auth_tfa_recovery }
        // A recovery code entered in place of a time-based code. The server accepts it for this
        // user.
        screen().requireView().findViewById<EditText>(R.id.recovery_passcode).setText("RCVR-4821-7730")
        click(R.id.recovery_action_validate)
        idleUntil { Brasarel.isLoggedIn() }
        assertTrue(Brasarel.isLoggedIn())
    }
}

/*
 * Builds and starts intents from a context: email drafts, plain browser views and Custom Tabs. The
 * overloads that take Emails.Email or Links.Link resolve their strings through getString, then
 * hand off to the String or Uri versions, so both kinds of caller share one launch path.
 */
package io.brasarel.app.extentions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import io.brasarel.app.configs.Emails
import io.brasarel.app.configs.Links

open class ContextIntentComposer(
    val context: Context
) {
    /**
     * The "mailto:" data with ACTION_SENDTO narrows the handlers to email apps. The recipient goes
     * in an array because EXTRA_EMAIL holds a String array.
     */
    fun composeEmail(address: String, subject: String = "", body: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        // If no app handles the intent, startActivity throws. The exception is only printed here,
        // so the caller gets no sign of failure.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun composeEmail(email: Emails.Email) {
        val address = context.getString(email.emailResId)
        val subject = context.getString(email.subjectResId)
        val text = context.getString(email.bodyResId)
        composeEmail(address = address, subject = subject, body = text)
    }

    /**
     * Unlike openWebPage, the Custom Tab launch is not wrapped in a try block.
     */
    fun openUrl(link: Links.Link) {
        val url = context.getString(link.resId)
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(context, Uri.parse(url))
    }

    /**
     * Reports success as a Boolean, returning false instead of throwing when the activity cannot
     * be started.
     */
    fun openWebPage(url: String): Boolean {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        return try {
            context.startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    fun openUrl(link: Uri) {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(context, link)
    }

    fun openWebPage(link: Links.Link) {
        val url = context.getString(link.resId)
        openWebPage(url)
    }
}

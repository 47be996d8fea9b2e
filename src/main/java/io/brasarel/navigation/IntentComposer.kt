package io.brasarel.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts outside apps for a screen: [Activity.intents] builds one per use.
 */
open class IntentComposer(val context: Context) {

    /** Opens the link in the user's browser (or the app that claims it). */
    fun openBrowser(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

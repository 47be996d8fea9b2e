/*
 * Navigation component navigator registered as "web" that opens a url argument in a Custom Tab.
 * Construction binds to Chrome's Custom Tabs service; once connected, the service is warmed up and
 * a session is stored, which later tab intents attach to. Navigating pushes nothing onto the back
 * stack.
 */
package io.brasarel.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import io.kit.base.android.stringMap

@Navigator.Name("web")
class WebNavigator(private val activityProvider: () -> Activity) : Navigator<WebNavigator.Destination>() {
    /**
     * Null until the service connects or after it disconnects; the tab intent then opens without a
     * session.
     */
    private var session: CustomTabsSession? = null

    init {
        bindCustomTabsService()
        Log.d("WebNavigator", "null() called")
    }

    /**
     * Created on first use, which is when the service connects; it only logs navigation events.
     */
    val customTabsCallback: CustomTabsCallback by lazy {
        object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                Log.d("WebNavigator", "onNavigationEvent() called with: navigationEvent = $navigationEvent, extras = ${extras?.stringMap}")
            }
        }
    }

    private fun buildCustomTabsIntent(): CustomTabsIntent {
        val builder = CustomTabsIntent.Builder(session)
            .setUrlBarHidingEnabled(true)
            .setShowTitle(true)
        builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        return builder.build().apply {
            // Marks the tab's referrer as this app, using the current activity's package name.
            intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + activityProvider().packageName))
        }
    }

    fun bindCustomTabsService() {
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                Log.d("WebNavigator", "onCustomTabsServiceConnected")
                client.warmup(0L)
                session = client.newSession(customTabsCallback)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                Log.d("WebNavigator", "onServiceDisconnected")
                session = null
            }
        }

        // Binds only to the Chrome package; if it is absent no session is ever created.
        CustomTabsClient.bindCustomTabsService(activityProvider(), "com.android.chrome", connection)
    }

    override fun createDestination() = Destination(this)

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination? {
        // Requires args holding a String under "url"; missing args or a non-String url throw.
        val url = args!!.get("url") as String

        val customTabsIntent = buildCustomTabsIntent()
        customTabsIntent.launchUrl(activityProvider(), Uri.parse(url))

        // Returning null tells the navigation controller no destination was added to the back
        // stack.
        return null
    }

    override fun popBackStack(): Boolean {
        return true
    }

    class Destination(navigator: Navigator<out NavDestination>) : NavDestination(navigator)
}

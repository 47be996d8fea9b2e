/*
 * Clears and sets the cookies and storage shared by the app's web views; the two clearing calls
 * are suspend functions that run on the main thread.
 */
package io.brasarel.app.views

import android.webkit.CookieManager
import android.webkit.WebStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebUtil {

    suspend fun clearAllCookies() = withContext(Dispatchers.Main) {
        // The removal result is ignored
        CookieManager.getInstance().removeAllCookies {
        }
    }

    suspend fun clearWebStorage() = withContext(Dispatchers.Main) {
        WebStorage.getInstance().deleteAllData()
    }

    fun setBrasarelToken(domain: String, token: String?) {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // A null token is written as the literal text null.
            setCookie(".$domain", "mz-account=$token")
        }
    }
}

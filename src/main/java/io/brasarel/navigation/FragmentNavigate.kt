/*
 * Sends the fragment to a deep-link request through its nav controller; if that navigation throws,
 * e.g. when no destination matches, the request's URI is opened in MainActivity instead.
 */
package io.brasarel.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import io.brasarel.app.MainActivity

@Deprecated("")
@Suppress("DEPRECATION")
fun Fragment.navigate(request: NavDeepLinkRequest) {
    val context = requireContext()
    try {
        findNavController().navigate(request)
    } catch (ex: Exception) {
        // Fall back to opening the deeplink through the main activity
        val intent = Intent(context, MainActivity::class.java)
        // Only the URI is carried over; the request's action and MIME type are not set on this
        // intent.
        intent.data = request.uri
        context.startActivity(intent)
    }
}

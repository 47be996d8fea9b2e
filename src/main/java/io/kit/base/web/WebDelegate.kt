/*
 * Callbacks through which a WebView's owner handles links, downloads, progress and titles; every
 * method has a default, so implementers override only the ones they need.
 */
package io.kit.base.web

import android.webkit.WebView

interface WebDelegate {
    fun onHandleAppScheme(view: WebView, path: String, params: Map<String, String?>): Boolean {
        return false
    }

    fun onFileDownload(url: String, mimeType: String) {}
    fun onLoadProgress(view: WebView, progress: Int) {}
    fun onTitleReceived(view: WebView, title: String) {}
    fun shouldOverrideHttpLoading(view: WebView, url: String): Boolean = false
    fun shouldOverrideFtpLoading(view: WebView, url: String): Boolean = false
}

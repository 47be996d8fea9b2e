/*
 * Wires a WebView to a WebDelegate. It applies browser-like settings, then installs a
 * WebViewClient that routes each navigation by URL scheme, a WebChromeClient that forwards
 * progress, titles, fullscreen video, permission prompts and file choosing, and a download
 * listener. Page permission requests become runtime Android permission requests through the
 * hosting AppCompatActivity's result registry. The only public entry is WebView.setDelegate, and
 * calling it again replaces the clients installed before.
 */
package io.kit.base.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import io.kit.base.helpers.WebViewFileChooser
import io.brasarel.config.Configuration

import java.net.URLDecoder

import org.koin.core.context.GlobalContext

@SuppressLint("SetJavaScriptEnabled")
private fun createWebDelegate(view: WebView, delegate: WebDelegate) {
    view.setInitialScale(100)

    view.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        allowFileAccess = true

        setSupportZoom(true)

        loadWithOverviewMode = true
        useWideViewPort = true

        displayZoomControls = true
        // The user agent comes from the Configuration in Koin's global context, so Koin must be
        // started before a delegate is set.
        userAgentString = GlobalContext.get().get<Configuration>().userAgent
    }

    // Created once per setup and shared by onShowCustomView and onHideCustomView below.
    val fullScreenDecorator = FullscreenDecorator()

    view.webViewClient = object : WebViewClient() {

        // Newer WebViews call this overload; it funnels into the String version so both paths
        // route the same way.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean =
            shouldOverrideUrlLoading(view, request.url.toString())

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("WebDelegate", "url: $url")

            // Only the text before the first "://" is compared, case-sensitively; a URL without
            // it, such as "tel:123", keeps its whole text, matches no case and falls to the else
            // branch.
            when (url.split("://").firstOrNull().orEmpty()) {
                "http", "https" -> return delegate.shouldOverrideHttpLoading(view, url)
                "ftp" -> return delegate.shouldOverrideFtpLoading(view, url)
                "intent" -> {
                    // Returning false when parsing or launching fails lets the WebView try to load
                    // the intent URL itself.
                    try {
                        view.context.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).browsable())
                        return true
                    } catch (e: Exception) {
                        return false
                    }
                }
                "app" -> {
                    return delegate.onHandleAppScheme(view, url.getDomain().orEmpty(), url.getQuery())
                }
                else -> {
                    // Failures are ignored and true is still returned, so these schemes never load
                    // inside the WebView.
                    try {
                        val intent = Intent.parseUri(url, 0).browsable()
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                    }

                    return true
                }
            }
        }
    }
    view.webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Callbacks that arrive after the view has left the window are dropped; the same check
            // guards the title, fullscreen and file chooser callbacks.
            if (!view.isAttachedToWindow) return

            delegate.onLoadProgress(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            if (!view.isAttachedToWindow) return

            delegate.onTitleReceived(view, title)
        }

        override fun onShowCustomView(customView: View, callback: CustomViewCallback) {
            if (!view.isAttachedToWindow) return

            fullScreenDecorator.onShowCustomView(customView, callback)
        }

        override fun onHideCustomView() {
            if (!view.isAttachedToWindow) return

            fullScreenDecorator.onHideCustomView()
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            Log.d("WebDelegate", "onPermissionRequest() called with: request = ${request.resources.joinToString()}")

            val activity = view.context as? AppCompatActivity ?: return

            // Protected media is granted without a prompt, but only when it is the first listed
            // resource.
            if(request.resources.first() == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID) {
                request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                return
            }

            // Maps a WebView resource to the Android permissions it needs
            fun String.mapPermission(): List<String> = when (this) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> listOf(Manifest.permission.CAMERA)
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> listOf(Manifest.permission.RECORD_AUDIO)
                else -> emptyList()
            }

            val launcher = activity.activityResultRegistry.register(
                "web-permission",
                ActivityResultContracts.RequestMultiplePermissions()
            ) {
                // all() is true for an empty result map, so resources that map to no Android
                // permission end up granted in full.
                if(it.values.all { granted -> granted }){
                    Log.d("WebDelegate", "onPermissionRequest() granted")
                    request.grant(request.resources)
                }else{
                    Log.d("WebDelegate", "onPermissionRequest() deny")
                    request.deny()
                }
            }

            Log.d("WebDelegate", "onPermissionRequest() called with: permissions = ${request.resources.map { it.mapPermission() }.flatten().toTypedArray().joinToString()}")
            // Each resource expands to its Android permissions, so video plus audio capture asks
            // for CAMERA and RECORD_AUDIO in one system prompt.
            launcher.launch(
                request.resources.map { it.mapPermission() }
                    .flatten().toTypedArray()
            )
        }

        override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
        ): Boolean {
            if (!view.isAttachedToWindow) return false

            val intent = fileChooserParams.createIntent()
            // Returning true commits this client to calling filePathCallback with whatever
            // WebViewFileChooser delivers.
            WebViewFileChooser.selectFile(webView, intent) { filePathCallback.onReceiveValue(it) }
            return true
        }
    }
    // Only the URL and MIME type are forwarded; the user agent, content disposition and length are
    // dropped.
    view.setDownloadListener { url, _, _, mimeType, _ ->
        delegate.onFileDownload(url, mimeType)
    }

}

// Opened from a page as a browser would: only activities that accept browsable links, chosen by
// the system rather than a component the link names.
private fun Intent.browsable(): Intent = apply {
    addCategory(Intent.CATEGORY_BROWSABLE)
    component = null
    selector = null
}

private fun String.getDomain(): String? {
    return split("://").getOrNull(1)?.split("/", "?")?.firstOrNull()
}

private fun String.getQuery(): Map<String, String?> {
    // Only the text between the first and second "?" is parsed, and a "#fragment" stays attached
    // to the last value.
    return split("?").getOrNull(1)
            ?.split("&")
            ?.map {
                // The value is the text between the first and second "=", so "k=a=b" yields "a"; a
                // key with no "=" maps to null.
                it.split("=").let { param ->
                    Pair(param.getOrElse(0) { "" } , param.getOrNull(1))
                }
            }
            ?.map { Pair(it.first, it.second?.let { value -> runCatching { URLDecoder.decode(value, "utf-8") }.getOrDefault(value) }) }
            .orEmpty()
            .toMap()
}

fun WebView.setDelegate(value: WebDelegate) {
    createWebDelegate(this, value)
}

package io.kit.base.web

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebView

import kotlinx.coroutines.runBlocking

class TWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    /**
     * Mapping runs first and decoration works on the mapped url. runBlocking holds the calling
     * thread until the suspend callbacks return.
     */
    override fun loadUrl(url: String) {
        val source = UriMapper.transformUrl(url)
        val newUrl = runBlocking {
            UriDecorator.transformUrl(source)
        }
        super.loadUrl(newUrl)
        // The decorated url carries user data and tokens, so only the mapped one is logged
        Log.d("TWebView", "loadUrl(url:$source)")
    }

    companion object
}

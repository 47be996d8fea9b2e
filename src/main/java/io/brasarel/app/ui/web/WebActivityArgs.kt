package io.brasarel.app.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of WebActivity: the page to load and the toolbar title ("" keeps the page's own title).
 */
data class WebActivityArgs(
    val url: String,
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebActivityArgs {
            bundle.classLoader = WebActivityArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing or null")
            return WebActivityArgs(url, bundle.getString("title") ?: "")
        }
    }
}

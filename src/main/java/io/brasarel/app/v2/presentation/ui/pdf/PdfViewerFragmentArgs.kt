package io.brasarel.app.v2.presentation.ui.pdf

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the PDF viewer, read from the query of
 * `nav://pdf-viewer?title&url&filename&allowSharing` (Deeplinks.Posts.PdfViewer). Only url is
 * required; title and filename default to "" and allowSharing to true (as in nav_main).
 */
public data class PdfViewerFragmentArgs(
  public val url: String,
  public val title: String = "",
  public val filename: String = "",
  public val allowSharing: Boolean = true,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("url", this.url)
    result.putString("filename", this.filename)
    result.putBoolean("allowSharing", this.allowSharing)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PdfViewerFragmentArgs {
      bundle.classLoader = PdfViewerFragmentArgs::class.java.classLoader
      val __url = bundle.getString("url")
          ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      // Deep-link query values arrive as strings, so "true"/"false" is accepted as well.
      val __allowSharing = when (val v = bundle.get("allowSharing")) {
        is Boolean -> v
        is String -> v.toBoolean()
        else -> true
      }
      return PdfViewerFragmentArgs(
        __url,
        bundle.getString("title") ?: "",
        bundle.getString("filename") ?: "",
        __allowSharing,
      )
    }
  }
}

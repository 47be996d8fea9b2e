/*
 * Lists the navigation actions available from the image viewer. Each one delegates to the matching
 * MainDirections factory and passes its arguments through unchanged. The deeplink parameters
 * default to null, while openLink requires both a link and a title.
 */
package io.brasarel.app.ui.gallery

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class ImageViewerFragmentDirections private constructor() {
  companion object {
    fun globalMain(): NavDirections = MainDirections.globalMain()

    fun openAuthEmail(deeplink: String? = null): NavDirections =
        MainDirections.openAuthEmail(deeplink)

    fun openAuthSocial(deeplink: String? = null): NavDirections =
        MainDirections.openAuthSocial(deeplink)

    fun openAuthSso(deeplink: String? = null): NavDirections = MainDirections.openAuthSso(deeplink)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}

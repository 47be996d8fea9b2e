/*
 * Parameterizes BaseViewModel with ImageViewerEvent and adds no members of its own.
 */
package io.brasarel.app.ui.gallery

import io.brasarel.base.arch.BaseViewModel

class ImageViewerViewModel : BaseViewModel<ImageViewerEvent>() {
}

/*
 * Declares the sealed event type that parameterizes ImageViewerViewModel.
 */
package io.brasarel.app.ui.gallery

sealed class ImageViewerEvent

/*
 * Request codes for activity results; the media-file code is 179.
 */
package io.brasarel.app.core

object RequestIds {
    const val REQUEST_ID_SELECT_PREVIEW_IMAGE = 178;
    const val REQUEST_ID_SELECT_MEDIA_FILE = REQUEST_ID_SELECT_PREVIEW_IMAGE + 1;
}

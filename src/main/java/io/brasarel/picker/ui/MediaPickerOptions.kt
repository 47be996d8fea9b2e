/*
 * Carries one media type setting as an immutable value with data-class equality.
 */
package io.brasarel.picker.ui

data class MediaPickerOptions (
    val mediaType: MediaType
)

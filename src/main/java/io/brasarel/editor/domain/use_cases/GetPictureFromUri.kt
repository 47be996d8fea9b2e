/*
 * A suspending use case that turns a URI string into a Picture, or null.
 */
package io.brasarel.editor.domain.use_cases

import io.brasarel.editor.domain.models.Picture

interface GetPictureFromUri {
    suspend operator fun invoke(uri: String): Picture?
}

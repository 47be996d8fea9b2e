/*
 * A suspending use case that turns a URI string into a Movie, or null.
 */
package io.brasarel.editor.domain.use_cases

import io.brasarel.editor.domain.models.Movie

interface GetMovieFromUri {
    suspend operator fun invoke(uri: String): Movie?
}

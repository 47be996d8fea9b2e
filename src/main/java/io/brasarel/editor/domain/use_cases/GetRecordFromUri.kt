/*
 * A suspending use case that turns a URI string into a Record, or null.
 */
package io.brasarel.editor.domain.use_cases

import io.brasarel.editor.domain.models.Record

interface GetRecordFromUri {
    suspend operator fun invoke(uri: String): Record?
}

/*
 * Suspending contract that turns a URL into editor blocks, with any failure carried as a value in
 * Result.
 */
package io.brasarel.editor.domain

import io.brasarel.editor.api.Block

interface GetDraftTemplateFromUrl {
    suspend operator fun invoke(url: String): Result<List<Block>>
}

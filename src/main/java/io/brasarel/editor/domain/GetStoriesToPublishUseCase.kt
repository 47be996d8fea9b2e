/*
 * Suspending contract that returns UploadPostTarget entries, chosen by the onlyActiveChannel flag.
 */
package io.brasarel.editor.domain

interface GetStoriesToPublishUseCase {
    suspend operator fun invoke(onlyActiveChannel: Boolean): List<UploadPostTarget>
}

/*
 * Declares a non-suspending use case that streams rich text for one post. Each emission is a
 * DataResponse whose error type is the Errors type nested in the data-layer implementation.
 */
package io.brasarel.sdk.domain.usecases.posts

import io.brasarel.sdk.DataResponse
import io.brasarel.sdk.data.usecases.post.GetRichTextUseCaseImpl
import io.brasarel.sdk.domain.entity.RichText
import kotlinx.coroutines.flow.Flow

interface GetRichTextUseCase {

    operator fun invoke(storyId: Long, postId: Long): Flow<DataResponse<RichText, GetRichTextUseCaseImpl.Errors>>

}

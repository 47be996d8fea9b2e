/*
 * Suspend invocation yields a Flow of the current user; emitted values may be null.
 */
package io.brasarel.sdk.domain.usecases

import io.brasarel.sdk.domain.entity.CurrentUser
import kotlinx.coroutines.flow.Flow

interface GetCurrentUserFlow {
    suspend operator fun invoke(): Flow<CurrentUser?>
}

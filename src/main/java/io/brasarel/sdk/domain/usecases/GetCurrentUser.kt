/*
 * Suspend use case, called like a function, returning the current user or null.
 */
package io.brasarel.sdk.domain.usecases

import io.brasarel.sdk.domain.entity.CurrentUser

interface GetCurrentUser {
    suspend operator fun invoke(): CurrentUser?
}

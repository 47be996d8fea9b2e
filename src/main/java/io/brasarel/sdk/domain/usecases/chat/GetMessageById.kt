/*
 * Declares a suspending lookup of a single message by id that returns a nullable Message.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Message

fun interface GetMessageById {
    suspend operator fun invoke(id: Long): Message?
}

package io.brasarel.sdk.domain.usecases.chat

interface JoinToChat {
    /**
     * On success the Result holds a Long; failures come back inside the Result.
     */
    suspend operator fun invoke(chatId: Long): Result<Long>
}

/*
 * Drives Paging's remote loads for one chat by asking the messaging layer to fetch history older
 * than a given message id. Refresh starts from the current time, append continues before the last
 * loaded item, and prepend is always reported as finished, since only older messages are fetched.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.views.FullMessageView
import io.brasarel.sdk.messaging.actions.loadHistory

@OptIn(ExperimentalPagingApi::class)
class MessagesMediator(private val chatId: Long) : RemoteMediator<Int, FullMessageView>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FullMessageView>,
    ): MediatorResult {
        Log.d("MessagesMediator", "load() called with: loadType = $loadType")

        val oldestMessageId = when (loadType) {
            // current time in 100-nanosecond units
            LoadType.REFRESH -> System.currentTimeMillis() * 10000
            // only older messages are fetched, so there is nothing to prepend
            LoadType.PREPEND -> return MediatorResult.Success(
                endOfPaginationReached = true
            )
            // continue before the last loaded message
            LoadType.APPEND -> {
                // With nothing loaded yet, append is reported as not finished, so Paging may ask
                // again after a refresh has filled the list.
                val last = state.lastItemOrNull() ?: return MediatorResult.Success(
                    endOfPaginationReached = false
                )
                last.id
            }
        }

        val count = Brasarel.messaging.loadHistory(chatId, oldestMessageId)
        Log.d("MessagesMediator", "load messages before :$oldestMessageId, count=$count")

        // The count is only logged; refresh and append never report the end of pagination here.
        return MediatorResult.Success(
            endOfPaginationReached = false
        )
    }
}

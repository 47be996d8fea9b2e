/*
 * Wraps PubNub endpoint calls as suspending, retrying calls on the IO dispatcher that return a
 * Result, and adds helpers that stamp message payloads with their timetoken. loadAll and
 * loadActions build on await to page through history and message actions. Each keeps a local
 * cursor that moves after every page, and stops at a short page or a failed request.
 */
package io.brasarel.sdk.messaging.utils

import android.util.Log
import com.pubnub.api.Endpoint
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.brasarel.messaging.Messaging
import io.brasarel.sdk.messaging.MessageActionBean
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.asBean
import io.brasarel.sdk.printToLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The endpoint's string form is the log text, and any exception, including a null sync result
 * hitting !!, becomes a failed Result.
 */
internal suspend fun <IN, OUT> Endpoint<IN, OUT>.await(): Result<OUT> = withContext(Dispatchers.IO) {
    runCatching { runWithRetry(this@await.toString()) { sync()!! } }
}

internal suspend fun <IN, OUT> Endpoint<IN, OUT>.awaitResult(): Result<OUT> = withContext(Dispatchers.IO) {
    runCatching {
        runWithRetry { sync()!! }
    }
}

/**
 * Sends the request asynchronously and ignores its result and status.
 */
internal fun <IN, OUT> Endpoint<IN, OUT>.fire() = async { _, _ -> }

/**
 * Makes up to four attempts: three caught ones, each followed by a one-second suspending pause,
 * then a last call whose exception reaches the caller.
 */
internal suspend inline fun <R> runWithRetry(errorMessage: String = "", block: () -> R): R {
    repeat(3) { count ->
        try {
            return block()
        } catch (e: Exception) {
            Log.d("runWithRetry", "failed on $count attempt, error: $errorMessage", e)
            delay(1000L)
        }
    }
    return block() // throw error if still not working
}

/**
 * An object payload gets a "timetoken" property added in place, while a non-object payload comes
 * back unchanged and without it.
 */
internal fun PNMessageResult.json() = if (message.isJsonObject) message.asJsonObject.apply {
    addProperty("timetoken", timetoken)
} else message

internal fun PNFetchMessageItem.json() = if (message.isJsonObject) message.asJsonObject.apply {
    addProperty("timetoken", timetoken)
} else message

internal fun PNHistoryItemResult.json() = if (entry.isJsonObject) entry.asJsonObject.apply {
    addProperty("timetoken", timetoken)
} else entry

internal suspend fun <T> Messaging.loadAll(
    descriptor: String,
    start: Timetoken,
    end: Timetoken,
    mapper: (PNHistoryItemResult) -> T
): ArrayList<T> {

    var currentStart = start.timetoken
    val items = arrayListOf<T>()

    while (true) {
        // error, return what was loaded so far
        val response = history(
            channel = descriptor,
            start = currentStart,
            end = end.timetoken,
            includeTimetoken = true
        ).await().getOrNull() ?: return items
        // The next request starts where this page ended, so the cursor steps back through history.
        currentStart = response.endTimetoken
        items += response.messages.map { mapper(it) }
        // a page shorter than 100 messages is the last one
        if (response.messages.size != 100) return items
    }
}

internal suspend fun Messaging.loadActions(
    descriptor: String,
    start: Timetoken,
    end: Timetoken,
): List<MessageActionBean> {

    // Paging runs from the given end back toward start, so the bounds are swapped relative to the
    // parameters.
    var currentStart = end.timetoken
    val items = arrayListOf<PNMessageAction>()

    while (true) {
        // error, nothing is returned
        val response = getMessageActions(
            channel = descriptor,
            page = PNBoundedPage(
                start = currentStart,
                end = start.timetoken
            )
        ).await().getOrNull() ?: return emptyList()
        // The cursor becomes the oldest action timetoken in the page. An empty page gives 0L, but
        // it also ends the loop.
        currentStart = response.actions.minOfOrNull { it.actionTimetoken!! } ?: 0L
        items += response.actions
        "loaded actions in chat: $descriptor, count: ${response.actions.size}".printToLog(
            "MessageAction"
        )
        // a page shorter than 25000 actions is the last one
        if (response.actions.size != 25000) return items.mapNotNull { it.asBean() }
    }
}

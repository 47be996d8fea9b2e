// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.models.consumer

import com.pubnub.api.PubNubException
import com.pubnub.api.enums.PNStatusCategory

/** A page of timetokens: start (exclusive, newer bound), end (inclusive, older bound), limit. */
data class PNBoundedPage(val start: Long? = null, val end: Long? = null, val limit: Int? = null)

data class PNStatus(
    val category: PNStatusCategory,
    val error: Boolean,
    val statusCode: Int = 200,
    val exception: PubNubException? = null,
    val affectedChannels: List<String?> = emptyList(),
)

data class PNPublishResult(val timetoken: Long)

package io.brasarel.sdk.v2.network

import io.brasarel.sdk.v2.models.posts.ReactionsResponse
import java.util.Date

/** The date that a post field holds when the API sent none. */
val ZERO_DATE = Date(0)

/** No reactions at all. */
val ZERO_REACTION = ReactionsResponse()

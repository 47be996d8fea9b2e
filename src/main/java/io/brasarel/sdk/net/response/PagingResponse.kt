package io.brasarel.sdk.net.response

/** One page of a paged list answer: `{count, limit, data:[...]}`. */
data class PagingResponse<T>(
    val count: Int,
    val limit: Int,
    val data: List<T>
)

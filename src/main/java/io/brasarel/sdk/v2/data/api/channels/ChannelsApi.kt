/*
 * Declares the suspending Retrofit call that fetches the whole channel list as ChannelBean
 * objects.
 */
package io.brasarel.sdk.v2.data.api.channels

import io.brasarel.sdk.v2.data.api.channels.beans.ChannelBean
import retrofit2.http.GET

internal interface ChannelsApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than below any
     * path segment of the base URL.
     */
    @GET("/channels")
    suspend fun getChannels(): List<ChannelBean>
}

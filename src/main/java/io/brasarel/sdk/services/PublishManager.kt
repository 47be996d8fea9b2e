/*
 * Collects publishing destinations and sends drafts onward. getUploadDestinations fetches channels
 * and, if asked, each channel's chats on the IO dispatcher. parseUrl turns a URL into a Draft
 * through the publishing API. upload logs the attempt, then hands the draft to PostUploadService.
 * setup replaces the log, so calling it before upload sends reports to the caller's log instead of
 * the default one.
 */
package io.brasarel.sdk.services

import io.brasarel.sdk.LogDefinitionProviderKit
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.net.apis.PostUploadService
import io.brasarel.sdk.net.apis.PublishingService
import io.brasarel.sdk.sharing.drafts.Draft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class PublishManager : KoinComponent {

    /**
     * Built from the Retrofit instance that Koin resolves.
     */
    private val service: PublishingService = get<Retrofit>().create(PublishingService::class.java)

    class UDestinations(
        val channels: List<PublishingService.UChannelModel>,
        val chats: Map<Long, List<PublishingService.UChatModel>>
    )

    private val uploadService = PostUploadService()

    private var forwardService: ForwardService? = null
    private var log = LogDefinitionProviderKit()

    /** Brasarel hands in its forward service and the log that uploads are reported to. */
    fun setup(forwardService: ForwardService, log: LogDefinitionProviderKit) {
        this.forwardService = forwardService
        this.log = log
    }

    /**
     * With withChats false the map is empty; otherwise channels 5 and 9 give keys 5 and 9, each
     * holding that channel's chats. If a channel id repeats, toMap keeps the later list.
     */
    suspend fun getUploadDestinations(withChats: Boolean): UDestinations = withContext(Dispatchers.IO) {
        val channels = service.getChannels(true, false)
            .await()
        // All chat requests are started first, then awaited one by one
        val chats = when (withChats) {
            false -> listOf<Pair<Long, List<PublishingService.UChatModel>>>()
            else -> channels.map { c -> c.channelId to service.getChats(c.channelId) }
                .map { p -> p.first to p.second.await().chats }
        }.toMap()
        UDestinations(channels, chats)
    }


    suspend fun parseUrl(url: String): Draft {
        return service.parseUrlAsync(url)
            .await()
    }

    /**
     * The log line comes first, so the attempt is recorded even when uploadPost throws.
     */
    suspend fun upload(draft: Draft, destination: Destination, message: String, publish: Boolean) {
        log.d("PublishManager", "upload ${draft.type} to $destination, publish=$publish")
        uploadService.uploadPost(draft, destination, message, publish)
    }

}

/*
 * Declares Retrofit calls that parse a URL into a Draft, list channels with their stories, and
 * list a channel's chats, plus the Gson-mapped models these responses deserialize into. The paths
 * are relative, so they resolve against the Retrofit base URL. Two models derive values: a chat's
 * type combines two server fields, and a story's publication state is read from its status.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.model.Chats
import io.brasarel.sdk.model.PublishStatus
import io.brasarel.sdk.model.Role
import io.brasarel.sdk.sharing.drafts.Draft
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PublishingService {

    @FormUrlEncoded
    @POST("extension/parse")
    fun parseUrlAsync(@Field("url") url: String): Deferred<Draft>

    /**
     * Both flags go out as query parameters, the second under the name read-only.
     */
    @GET("channels")
    fun getChannels(
        @Query("unpublished") unpublished: Boolean,
        @Query("read-only") readOnly: Boolean
    ): Deferred<List<PublishingService.UChannelModel>>

    /**
     * Chats in the channel
     */
    @GET("channels/{CHANNEL_ID}/chats")
    fun getChats(
        @Path("CHANNEL_ID") channel: Long
    ): Deferred<UChatsListModel>


    /**
     * Alongside the chats, this model carries a token and the keys mapped from publishKey and
     * subscribeKey.
     */
    data class UChatsListModel(
        @SerializedName("chats")
        val chats: List<UChatModel>,
        @SerializedName("token")
        val token: String,
        @SerializedName("publishKey")
        val pub: String,
        @SerializedName("subscribeKey")
        val sub: String,
    )

    data class UChatModel(
        @SerializedName("chatId")
        val chatId: Long,
        @SerializedName("channelId")
        val channelId: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("access")
        val access: Chats.Access?,
        @SerializedName("type")
        private val _chatType: Chats.ChatType,
        @SerializedName("accessType")
        private val _accessType: Chats.AccessType
    ) {
        // Recomputed on each access from the private type and accessType fields via
        // Chats.Type.from; it has no backing field, so Gson neither reads nor writes it.
        val type: Chats.Type
            get() = Chats.Type.from(_chatType, _accessType)
    }

    data class UChannelModel(
        @SerializedName("id")
        val channelId: Long,
        @SerializedName("organisationId")
        val orgId: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("organisationName")
        val orgName: String,
        @SerializedName("stories")
        val stories: List<UStoryModel>,
        @SerializedName("role")
        val role: Role
    )

    data class UStoryModel(
        @SerializedName("id")
        val storyId: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("status")
        val status: PublishStatus,
        @SerializedName("allowAccessToEditorLimited")
        val allowAccessToEditorLimited: Boolean,
    ) {
        /**
         * True only when status equals PublishStatus.Published; every other status gives false.
         */
        val published: Boolean
            get() = status == PublishStatus.Published
    }

}

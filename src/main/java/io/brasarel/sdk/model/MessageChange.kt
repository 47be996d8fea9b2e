/*
 * Models changes to already sent chat messages as a sealed hierarchy with mapping annotations for
 * both Jackson and Gson. Jackson picks the subclass from the JSON "type" property, and only
 * "delete" is registered.
 */
package io.brasarel.sdk.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.google.gson.annotations.SerializedName

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes(JsonSubTypes.Type(name = "delete", value = MessageChange.Delete::class))
sealed class MessageChange {
    abstract val userId: Long
    abstract val chatId: Long
    abstract val timetoken: Long

    /**
     * Identifies the deleted message by its string messageId within chatId, with key names spelled
     * out for both libraries.
     */
    data class Delete(
            @SerializedName("userId")
            @JsonProperty("userId")
            override val userId: Long,

            @SerializedName("chatId")
            @JsonProperty("chatId")
            override val chatId: Long,

            @SerializedName("messageId")
            @JsonProperty("messageId")
            val messageId: String,

            @SerializedName("timetoken")
            @JsonProperty("timetoken")
            override val timetoken: Long
    ) : MessageChange()
}

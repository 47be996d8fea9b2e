/*
 * Turns a JSON video object in either of two payload shapes into a VideoBean. The deserializer
 * reads the whole object into a tree and picks VideoV2 when the tree has a statusCopyrightId
 * field, or VideoV1 otherwise. It binds the tree to the chosen class and copies that class field
 * by field into VideoBean. The two shapes differ only in the JSON key that feeds statusCopyright.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class VideoBeanDeserialiser : JsonDeserializer<VideoBean>() {
    /**
     * The object is read into a tree first so its keys can be checked before a target class is
     * chosen. The binding then works from that same node, not from the parser.
     */
    override fun deserialize(jp: JsonParser, ctx: DeserializationContext): VideoBean {
        val node: JsonNode = jp.codec.readTree(jp)
        return if (node.has("statusCopyrightId")) {
            jp.codec.treeToValue(node, VideoV2::class.java).toVideoBean()
        } else {
            jp.codec.treeToValue(node, VideoV1::class.java).toVideoBean()
        }
    }

    /**
     * Unknown keys are ignored, so payloads with extra fields still bind. Here id and status have
     * no Kotlin defaults, unlike every other field.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class VideoV1(
        @JsonProperty("id") val id: Long,
        @JsonProperty("statusCopyright") val statusCopyright: Int = 1,
        @JsonProperty("rightholder") val rightholder: String? = null,
        @JsonProperty("status") val status: VideoBean.Status,
        @JsonProperty("thumb") val thumb: String? = null,
        @JsonProperty("originalThumb") val originalThumb: String? = null,
        @JsonProperty("url") val url: String? = null,
        @JsonProperty("width") val width: Int = 0,
        @JsonProperty("height") val height: Int = 0,
        @JsonProperty("fileName") val fileName: String? = null
    ) {
        fun toVideoBean() =
            VideoBean(
                id = id,
                statusCopyright = statusCopyright,
                rightholder = rightholder,
                status = status,
                thumb = thumb,
                originalThumb = originalThumb,
                url = url,
                width = width,
                height = height,
                fileName = fileName,
            )
    }

    /**
     * Same fields as VideoV1, except that statusCopyright is read from the statusCopyrightId key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class VideoV2(
        @JsonProperty("id") val id: Long,
        @JsonProperty("statusCopyrightId") val statusCopyright: Int = 1,
        @JsonProperty("rightholder") val rightholder: String? = null,
        @JsonProperty("status") val status: VideoBean.Status,
        @JsonProperty("thumb") val thumb: String? = null,
        @JsonProperty("originalThumb") val originalThumb: String? = null,
        @JsonProperty("url") val url: String? = null,
        @JsonProperty("width") val width: Int = 0,
        @JsonProperty("height") val height: Int = 0,
        @JsonProperty("fileName") val fileName: String? = null
    ) {
        fun toVideoBean() =
            VideoBean(
                id = id,
                statusCopyright = statusCopyright,
                rightholder = rightholder,
                status = status,
                thumb = thumb,
                originalThumb = originalThumb,
                url = url,
                width = width,
                height = height,
                fileName = fileName,
            )
    }
}

/*
 * Describes the parsed form of a URL as JSON that Jackson reads into one of two subclasses, chosen
 * by the "type" property: "article" gives Article and "quote" gives Social.
 */
package io.brasarel.core.api.posts

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

// Unknown "type" values fall back to Void, so they deserialize to null
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Void::class)
@JsonSubTypes(
    JsonSubTypes.Type(value = UrlParseResult.Article::class, name = "article"),
    JsonSubTypes.Type(value = UrlParseResult.Social::class, name = "quote")
)
/**
 * Because the class is sealed, a when over a result can cover Article and Social without an else
 * branch.
 */
sealed class UrlParseResult {
    data class Article(
        @JsonProperty("url") val url: String,
        @JsonProperty("sourceName") val sourceName: String,
        @JsonProperty("title") val title: String,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("image") val image: String?,
        @JsonProperty("author") val author: String?
    ) : UrlParseResult()

    /**
     * This subclass is picked by the type name "quote", not "social"; the quote text is nullable,
     * but source, person and handle are not.
     */
    data class Social(
        @JsonProperty("url") val url: String,
        @JsonProperty("quote") val quote: String?,
        @JsonProperty("quoteSource") val quoteSource: String,
        @JsonProperty("quotePerson") val quotePerson: String,
        @JsonProperty("quotePersonHandle") val quotePersonHandle: String,
        @JsonProperty("quotePersonImage") val quotePersonImage: String?,
        @JsonProperty("quoteCreated") val quoteCreated: String?,
        @JsonProperty("images") val images: List<Image>?
    ) : UrlParseResult() {
        /**
         * Each image carries a non-nullable url and caption, while the images list itself is
         * nullable.
         */
        data class Image(
            @JsonProperty("url") val url: String,
            @JsonProperty("caption") val caption: String
        )
    }
}

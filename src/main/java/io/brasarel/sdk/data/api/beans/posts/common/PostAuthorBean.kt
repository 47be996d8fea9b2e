/*
 * Describes the author of a post as read from JSON, ignoring any properties it does not declare.
 * The "type" property is read as a type name; both listed names resolve to this same class, and by
 * Jackson's handling of a Void default, any other name yields null rather than an author.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.media.ImageBean

/**
 * The details of the author that created a post.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
        defaultImpl = Void::class,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        use = JsonTypeInfo.Id.NAME)
/**
 * Both names map to the same class, so the type name never changes which fields are read.
 */
@JsonSubTypes(
        JsonSubTypes.Type(value = PostAuthorBean::class, name = "curate-backend"),
        JsonSubTypes.Type(value = PostAuthorBean::class, name = "mxz-app"))
/**
 * Callers that omit values get -1 for the id and empty strings for name and email; image has no
 * default and must always be given, even if null.
 */
data class PostAuthorBean(
        @JsonProperty("id")
        val id: Long = -1L,

        @JsonProperty("name")
        val name: String = "",


        @JsonProperty("email")
        val email: String = "",


        @JsonProperty("image")
        val image: ImageBean?
)

/*
 * Holds a post author read from JSON, with its building handed to AuthorBeanv2Deserialiser instead
 * of Jackson's default bean logic.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean

/**
 * With the custom deserializer in place, AuthorBeanv2Deserialiser picks the fields by hand and
 * reads only the image key for the picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = AuthorBeanv2Deserialiser::class)
data class AuthorBeanv2(
    @JsonProperty("id")
    val id: Long,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("email")
    val email: String,

    @JsonAlias("avatar")
    @JsonProperty("image")
    val image: ImageBean?
)

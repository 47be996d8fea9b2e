/*
 * Lists the six reaction kinds, each mapped to a lowercase JSON string.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Locale

enum class PostReactionBean {
    @JsonProperty("like")
    Like,
    @JsonProperty("love")
    Love,
    @JsonProperty("haha")
    Haha,
    @JsonProperty("wow")
    Wow,
    @JsonProperty("sad")
    Sad,
    @JsonProperty("angry")
    Angry;

    /**
     * Returns the lowercase constant name, so Haha gives "haha", matching its JSON value;
     * Locale.ROOT keeps the result the same under any default locale.
     */
    override fun toString(): String {
        return name.lowercase(Locale.ROOT)
    }
}

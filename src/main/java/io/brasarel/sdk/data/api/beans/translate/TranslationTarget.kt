/*
 * Kinds of item a translation request can target; Card serialises as card.
 */
package io.brasarel.sdk.data.api.beans.translate

import com.fasterxml.jackson.annotation.JsonProperty

enum class TranslationTarget {
    @JsonProperty("card") Card
}

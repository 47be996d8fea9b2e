/*
 * Holds a message ready for display: colours are ARGB ints, the title and the message each have
 * their own colour, and each button carries a typed Action rather than a link string.
 */
package io.brasarel.iam.domain.model

import androidx.annotation.ColorInt

/**
 * A message defined on the server, shown once as a card with up to two buttons.
 */
data class InAppMessage(
    val id: Long,
    @ColorInt val backgroundColor: Int,
    val image: Image?,
    val title: String,
    @ColorInt val titleColor: Int,
    val message: String,
    @ColorInt val messageColor: Int,
    val primaryAction: UserAction?,
    val secondaryAction: UserAction?,
) {
    data class Image(val width: Int, val height: Int, val url: String)

    data class UserAction(
        val title: String,
        @ColorInt val backgroundColor: Int,
        @ColorInt val textColor: Int,
        val action: Action,
    )

    /**
     * Cancel is a plain class, so two separate Cancel instances are not equal, unlike instances of
     * the data subclasses.
     */
    sealed class Action {
        class Cancel : Action()
        data class OpenUrl(val url: String) : Action()
        data class OpenUrlExternal(val url: String) : Action()
        data class Share(val link: String) : Action()
    }
}

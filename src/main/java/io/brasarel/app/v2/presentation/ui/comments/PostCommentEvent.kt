/*
 * Declares an empty sealed base type whose subtypes must sit in this package and module.
 */
package io.brasarel.app.v2.presentation.ui.comments

sealed class PostCommentEvent

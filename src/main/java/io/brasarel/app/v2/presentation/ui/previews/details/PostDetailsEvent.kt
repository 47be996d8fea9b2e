/*
 * Sealed root type for post-detail events, declaring no members itself.
 */
package io.brasarel.app.v2.presentation.ui.previews.details

sealed class PostDetailsEvent

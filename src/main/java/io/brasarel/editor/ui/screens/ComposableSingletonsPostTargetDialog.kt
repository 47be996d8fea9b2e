/*
 * Defines four header lambdas for lazy-list items; each resolves its section string resource
 * during composition and passes the text to GroupRow.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.brasarel.editor.ui.R

/**
 * As top-level vals, these lambdas are created once and shared, so every list using them gets the
 * same instance.
 */
val channelsHeader: @Composable LazyItemScope.() -> Unit = {
    GroupRow(stringResource(R.string.editor_section_your_channels))
}

val mixesHeader: @Composable LazyItemScope.() -> Unit = {
    GroupRow(stringResource(R.string.editor_section_your_mixes))
}

val directChatsHeader: @Composable LazyItemScope.() -> Unit = {
    GroupRow(stringResource(R.string.editor_section_direct_chats))
}

val groupChatsHeader: @Composable LazyItemScope.() -> Unit = {
    GroupRow(stringResource(R.string.editor_section_group_chats))
}

/*
 * Feeds Compose previews seven strings built from word prefixes: "Lorem", "Lorem ipsum", up to all
 * seven words.
 */
package io.brasarel.editor.ui.utils.providers

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class StringProvider: PreviewParameterProvider<String> {
    private val LOREM = "Lorem ipsum dolor sit amet consectetur adipiscing".split(" ")

    override val values = (1..LOREM.size)
        .map { LOREM.take(it).joinToString(" ") }
        .asSequence()
}

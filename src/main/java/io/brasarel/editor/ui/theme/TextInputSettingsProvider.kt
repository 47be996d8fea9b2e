/*
 * Supplies every listed TextInputSettings value, from Source to ArticleLink, so a Compose preview
 * using this provider renders once per value.
 */
package io.brasarel.editor.ui.theme

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class TextInputSettingsProvider : PreviewParameterProvider<TextInputSettings> {
    override val values =
        sequenceOf(
            TextInputSettings.Source,
            TextInputSettings.Headline, TextInputSettings.SubHeading, TextInputSettings.Text,
            TextInputSettings.Topic, TextInputSettings.Caption, TextInputSettings.Copyright,
            TextInputSettings.Comment,
            TextInputSettings.ArticleSource, TextInputSettings.ArticleTitle,
            TextInputSettings.ArticleAbstract, TextInputSettings.ArticleLink,
        )
}

/*
 * Describes, for each kind of editor field, its fixed input setup: which string resource is the
 * hint and the optional label, the character cap, whether the field is single-line, and which
 * typography styles apply to the hint and to entered text. Each nested object is a stateless
 * singleton that implements the interface, so a caller picks one object per field and reads its
 * values, and nothing is shared or changed between them. The two style getters are composable, so
 * they can only be called during composition, while the plain properties can be read anywhere.
 */
package io.brasarel.editor.ui.theme

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography

interface TextInputSettings {
    /**
     * The annotation targets the getter, so lint checks every read of hint as a string resource
     * id.
     */
    @get:StringRes
    val hint: Int

    /**
     * Absolute count of characters allowed; the objects below range from 160 for single-line
     * fields to 20000 for body text.
     */
    val maxChars: Int

    /**
     * Kept apart from allowLineBreaks, which defaults to true; no object here sets that to false,
     * so ArticleLink, for instance, reports singleLine true together with allowLineBreaks true.
     */
    val singleLine: Boolean

    @Composable
    fun getHintStyle(): TextStyle

    @Composable
    fun getTextStyle(): TextStyle

    /**
     * Nullable in the interface, so a caller must handle a missing label; the Article objects
     * narrow it to a non-null Int, which Kotlin allows for val overrides.
     */
    @get:StringRes
    val label: Int?

    val allowLineBreaks: Boolean
        get() = true

    object ArticleAbstract : TextInputSettings {
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_abstract
        override val label: Int = R.string.editor_link_label_abstract

        /**
         * A getter rather than a stored value, so the constant is returned on every read without a
         * backing field.
         */
        override val maxChars: Int
            get() = 360

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.linkEditAbstractHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.linkEditAbstract
    }

    object ArticleLink : TextInputSettings {
        override val hint: Int = R.string.brasarel_publicher_field_url
        override val label: Int = R.string.editor_link_label_link

        override val maxChars: Int
            get() = 160

        override val singleLine: Boolean = true

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.linkEditLinkHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.linkEditLink
    }

    object ArticleSource : TextInputSettings {
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_source
        override val label: Int = R.string.editor_link_label_source

        override val maxChars: Int
            get() = 360

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.linkEditSourceHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.linkSource
    }

    object ArticleTitle : TextInputSettings {
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_title
        override val label: Int = R.string.editor_link_hint_title

        override val maxChars: Int
            get() = 360

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.linkEditTitleHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.linkEditTitle
    }

    object Caption : TextInputSettings {
        /**
         * Explicit null meets the nullable label, and every object from here to the end of the
         * interface also shows no label.
         */
        override val label: Int? = null
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_caption

        override val maxChars: Int
            get() = 300

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.captionHint

        @Composable
        override fun getTextStyle(): TextStyle {
            return Typography.Editor.caption
        }
    }

    object Comment : TextInputSettings {
        override val label: Int? = null
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_comment

        override val maxChars: Int
            get() = 360

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.commentHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.comment
    }

    object Copyright : TextInputSettings {
        override val label: Int? = null
        override val hint: Int = R.string.editor_hint_copyright

        override val maxChars: Int
            get() = 160

        override val singleLine: Boolean = true

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.copyrightHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.copyright
    }

    object Headline : TextInputSettings {
        override val label: Int? = null
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_headline

        override val maxChars: Int
            get() = 360

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.headlineHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.headline
    }

    /**
     * Shares its hint resource with ArticleSource, but it is single-line with a 160 cap instead of
     * multi-line with 360, and it has its own styles.
     */
    object Source : TextInputSettings {
        override val label: Int? = null
        override val hint: Int = R.string.editor_hint_source

        override val maxChars: Int
            get() = 160

        override val singleLine: Boolean = true

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.sourceHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.source
    }

    object SubHeading : TextInputSettings {
        override val label: Int? = null
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_subheading

        override val maxChars: Int
            get() = 360

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.subHeadingHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.subHeading
    }

    object Text : TextInputSettings {
        override val label: Int? = null
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_text
        /**
         * The largest cap in this interface, for the body text field.
         */
        override val maxChars: Int
            get() = 20000

        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.textHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.text
    }

    object Topic : TextInputSettings {
        override val label: Int? = null
        override val singleLine: Boolean = false
        override val hint: Int = R.string.editor_hint_topic
        override val maxChars: Int
            get() = 240

        /**
         * Returns the same true as the interface default, so removing this override changes
         * nothing.
         */
        override val allowLineBreaks: Boolean
            get() = true

        // Topics reuse the headline styles
        @Composable
        override fun getHintStyle(): TextStyle = Typography.Editor.headlineHint

        @Composable
        override fun getTextStyle(): TextStyle = Typography.Editor.headline
    }
}

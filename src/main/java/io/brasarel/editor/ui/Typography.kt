/*
 * Supplies the editor's text styles as composable read-only properties, grouped into nested
 * objects for option rows, editor blocks, social embeds and the toolbar. Each getter builds a new
 * TextStyle on every read from a Colors.Text color, a size, a numeric weight, AppFonts.text and a
 * line height, so the styles can only be read from composable code. Hint variants read their base
 * style and copy it with only the color swapped to Colors.Text.Disabled. Size, weight and line
 * height therefore always follow the base style.
 */
package io.brasarel.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.brasarel.components.AppFonts

object Typography {
    /**
     * Has the same values as Editor.text but is a separate TextStyle, so editing one leaves the
     * other unchanged.
     */
    val optionText: TextStyle
        /**
         * The getter has no remember, so each read allocates a fresh TextStyle; these compare
         * equal by value, so recomposition still sees the same style.
         */
        @Composable
        get() = TextStyle(
            color = Colors.Text.Base,
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = AppFonts.text,
            lineHeight = 22.sp
        )

    /**
     * Most entries here come in pairs: a base style for entered content and a matching Hint style
     * for its empty placeholder.
     */
    object Editor {
        // Weight 700 is bold; 24sp text with a 30sp line height leaves 6sp of extra leading per
        // line.
        val headline: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.text,
                lineHeight = 30.sp
            )

        // Changing headline's size or weight also changes this hint, since it is derived by copy
        // rather than written out.
        val headlineHint: TextStyle
            @Composable
            get() = headline.copy(color = Colors.Text.Disabled)

        val subHeading: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.text,
                lineHeight = 24.sp
            )

        val subHeadingHint: TextStyle
            @Composable
            get() = subHeading.copy(color = Colors.Text.Disabled)

        // 16sp pairs with a 22sp line height throughout this object, a ratio of 22 / 16 = 1.375;
        // 14sp pairs with 18sp, and 18sp pairs with 24sp.
        val text: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val textHint: TextStyle
            @Composable
            get() = text.copy(color = Colors.Text.Disabled)

        // Every value matches text, but it is declared separately, so commentHint follows comment
        // and not text.
        val comment: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val commentHint: TextStyle
            @Composable
            get() = comment.copy(color = Colors.Text.Disabled)

        // Link previews have no hint variants: title, source and abstract are display-only styles.
        val linkTitle: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.text,
                lineHeight = 24.sp
            )

        // Uses Colors.Text.Secondary, so the source line reads as less prominent than the title
        // above it at the same font.
        val linkSource: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Secondary,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val linkAbstract: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 18.sp
            )

        // The color is a literal ARGB value, not taken from Colors.Text, so it stays fixed when
        // that palette changes. The 17sp size is the only odd size here and still pairs with a
        // 22sp line height.
        val teaser: TextStyle
            @Composable
            get() = TextStyle(
                color = Color(0xFF212121),
                fontSize = 17.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        // Weight 500 with Colors.Text.Source; Social.source uses the same color at 14sp and weight
        // 400.
        val source: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Source,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val sourceHint: TextStyle
            @Composable
            get() = source.copy(color = Colors.Text.Disabled)

        // Uses Secondary at the small 14sp/18sp size, matching linkAbstract's metrics but not its
        // color.
        val copyright: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 18.sp
            )

        val copyrightHint: TextStyle
            @Composable
            get() = copyright.copy(color = Colors.Text.Disabled)

        val caption: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 18.sp
            )

        val captionHint: TextStyle
            @Composable
            get() = caption.copy(color = Colors.Text.Disabled)

        // Uses Colors.Text.Prominent at weight 600, the same pairing as Toolbar.title, but at
        // 16sp.
        val fileTitle: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Prominent,
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val fileDescription: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Secondary,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        // Matches headline's 24sp/30sp metrics, but at weight 600 instead of 700.
        val linkEditTitle: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 24.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.text,
                lineHeight = 30.sp
            )

        val linkEditTitleHint: TextStyle
            @Composable
            get() = linkEditTitle.copy(color = Colors.Text.Disabled)

        val linkEditSource: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val linkEditSourceHint: TextStyle
            @Composable
            get() = linkEditSource.copy(color = Colors.Text.Disabled)

        val linkEditAbstract: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Base,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val linkEditAbstractHint: TextStyle
            @Composable
            get() = linkEditAbstract.copy(color = Colors.Text.Disabled)

        // Only the link field in the link-edit group uses Secondary; its hint still switches to
        // Disabled like the others.
        val linkEditLink: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Secondary,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )

        val linkEditLinkHint: TextStyle
            @Composable
            get() = linkEditLink.copy(color = Colors.Text.Disabled)

        // Social has no hint styles. Its names repeat Editor's, so callers must qualify them:
        // Editor.source and Editor.Social.source differ in size and weight.
        object Social {
            val author: TextStyle
                @Composable
                get() = TextStyle(
                    color = Colors.Text.Base,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = AppFonts.text,
                    lineHeight = 22.sp
                )

            val content: TextStyle
                @Composable
                get() = TextStyle(
                    color = Colors.Text.Base,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.text,
                    lineHeight = 18.sp
                )

            val source: TextStyle
                @Composable
                get() = TextStyle(
                    color = Colors.Text.Source,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.text,
                    lineHeight = 18.sp
                )
        }
    }

    /**
     * Styles for the top bar, kept apart from Editor so they can change without touching block
     * text.
     */
    object Toolbar {
        val title: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.Prominent,
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.text,
                lineHeight = 24.sp
            )

        /**
         * Takes its color from Colors.Text.BtnTertiary, so toolbar actions follow that button
         * color rather than the body text color.
         */
        val action: TextStyle
            @Composable
            get() = TextStyle(
                color = Colors.Text.BtnTertiary,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )
    }
}

/*
 * Holds regex patterns and ready-made RichtextView.TextValidator arrays, each pairing a pattern
 * with the string resource for its error message. Field arrays combine a non-empty check with a
 * maximum length, or use a single 0-to-N length pattern when the field may stay empty.
 */
package io.brasarel.app.utils

import io.brasarel.app.R
import io.brasarel.app.views.RichtextView

object Validator {
    /**
     * DOT_MATCHES_ALL lets "." match line breaks, so multi-line text matches and each newline
     * counts toward the length limits.
     */
    private val option = RegexOption.DOT_MATCHES_ALL

    /**
     * One letter or digit, then 5 to 32 characters of any kind: the total length is 6 to 33, so
     * "a12345" matches and "_12345" does not.
     */
    val PASS_CODE by lazy { Regex("^[a-zA-Z0-9].{5,32}\$", option) }

    /**
     * One letter or digit plus 31 more characters, so exactly 32 in all.
     */
    val RECOVERY_CODE by lazy { Regex("^[a-zA-Z0-9].{31}\$", option) }

    // Prepared Validators
    val TITLE_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.+$", option),
                R.string.brasarel_publicher_field_title_empty,
            ),
            RichtextView.TextValidator(
                Regex("^.{1,160}$", option),
                R.string.brasarel_publicher_field_title_to_long,
            ),
        )

    /**
     * The lower bound of 0 accepts empty text, so the abstract is optional.
     */
    val ABSTRACT_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.{0,700}$", option),
                R.string.brasarel_publicher_field_abstract_to_long,
            ),
        )

    val SOURCE_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.+$", option),
                R.string.brasarel_publicher_field_source_empty,
            ),
            RichtextView.TextValidator(
                Regex("^.{1,160}$", option),
                R.string.brasarel_publicher_field_source_to_long,
            ),
        )

    val COMMENT_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.{0,360}$", option),
                R.string.brasarel_publicher_field_headline_to_long,
            ),
        )

    val TEXT_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.{0,12000}$", option),
                R.string.brasarel_publicher_field_text_to_long,
            ),
        )

    /**
     * Whitespace counts for ".+", so text of only spaces passes the non-empty check.
     */
    val TEXT_REQUIRED_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.+$", option),
                R.string.brasarel_publicher_field_text_empty,
            ),
            RichtextView.TextValidator(
                Regex("^.{0,12000}$", option),
                R.string.brasarel_publicher_field_text_to_long,
            ),
        )

    val CAPTION_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.{0,300}$", option),
                R.string.brasarel_publicher_field_caption_to_long,
            ),
        )

    val QUOTE_VALIDATORS =
        arrayOf(
            RichtextView.TextValidator(
                Regex("^.{0,700}$", option),
                R.string.brasarel_publicher_field_content_to_long,
            ),
        )

    /**
     * The first character must be a letter (including the German umlauts and ß) or a digit, and
     * ".+" needs at least one more character, so the minimum length is 2.
     */
    val PATTERN_USER_NAME = Regex("^[a-zA-ZäÄöÖüÜßẞ0-9].+$", option)
}

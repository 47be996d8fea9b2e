/*
 * Decides from a post's content type, and for translation also from the app and post locales,
 * whether the forwarding and translation actions apply to that post. Both extension functions
 * return a Boolean that depends on the PostTable's content subtype.
 */
package io.brasarel.app.utils

import io.brasarel.app.LocaleUtil
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

/**
 * Needs chat to be enabled; audio, PDF, thread and rich text posts are never forwardable, whatever
 * the chat setting.
 */
fun PostTable.isForwardingEnabled(): Boolean {

    return when (content) {

        is PostTableContent.Article -> {

            Brasarel.isChatEnabled()

        }

        is PostTableContent.Social -> {

            Brasarel.isChatEnabled()

        }

        is PostTableContent.Gallery -> {

            with(content as PostTableContent.Gallery) {

                // A gallery qualifies only with exactly one item; both an empty gallery and one
                // with several items return false.
                Brasarel.isChatEnabled() && gallery.size == 1

            }

        }

        is PostTableContent.Video -> {

            Brasarel.isChatEnabled()

        }

        is PostTableContent.Text -> {

            Brasarel.isChatEnabled()

        }

        is PostTableContent.Audio,
        is PostTableContent.Pdf,
        is PostTableContent.Thread,
        is PostTableContent.RichTextPost -> false

    }

}

/**
 * Returns false when localisation is off or the post is already in the app language; otherwise the
 * post needs some text worth translating.
 */
fun PostTable.isTranslationEnabled(): Boolean {

    when {

        !LocaleUtil.enabled -> return false

        // A prefix test, so a post locale "de-DE" matches app language "de" and gets no
        // translation.
        locale.startsWith(LocaleUtil.language) -> return false

    }

    // Most subtypes qualify if any of their text fields passes isNotNullOrBlank; Article and
    // RichTextPost always qualify.
    return when (content) {

        is PostTableContent.Social -> {

            with(content as PostTableContent.Social) {

                text.isNotNullOrBlank() || headline.isNotNullOrBlank()

            }

        }

        is PostTableContent.Article -> true

        is PostTableContent.Audio -> {

            with(content as PostTableContent.Audio) {

                listOf(
                    abstract, caption, text, headline
                ).any {

                    it.isNotNullOrBlank()

                }

            }

        }

        is PostTableContent.Gallery -> {

            with(content as PostTableContent.Gallery) {

                val items = mutableListOf<String?>()

                items.add(abstract)
                items.add(text)
                items.add(headline)

                // Each gallery item's description also counts, so a post whose only text is in an
                // item caption is still translatable.
                items.addAll(gallery.map { it.description })

                items.any {

                    it.isNotNullOrBlank()

                }

            }

        }

        is PostTableContent.Text -> {

            with(content as PostTableContent.Text) {

                listOf(
                    abstract, text, headline
                ).any {

                    it.isNotNullOrBlank()

                }

            }

        }

        is PostTableContent.Video -> {

            with(content as PostTableContent.Video) {

                listOf(
                    abstract, caption, text, headline
                ).any {

                    it.isNotNullOrBlank()

                }

            }

        }

        is PostTableContent.Pdf -> {

            with(content as PostTableContent.Pdf) {

                listOf(
                    abstract, caption, text, headline
                ).any {

                    it.isNotNullOrBlank()

                }

            }

        }

        is PostTableContent.Thread -> {

            with(content as PostTableContent.Thread) {

                listOf(
                    title, text
                ).any {

                    it.isNotNullOrBlank()

                }

            }

        }

        is PostTableContent.RichTextPost -> true

    }

}

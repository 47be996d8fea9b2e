/*
 * Post kinds, each paired with a raw string that often differs from its constant's name.
 */
package io.brasarel.core.domain.enums

/**
 * Match incoming strings against rawValue rather than the enum name, since Social is "quote" and
 * Text is "editorial".
 */
enum class PostType(val rawValue: String) {
    Article("article"),
    Social("quote"),
    Text("editorial"),
    Gallery("image"),
    Video("video"),
    Audio("audio"),
    Pdf("pdf"),
    Thread("thread"),
    RichText("post")
}

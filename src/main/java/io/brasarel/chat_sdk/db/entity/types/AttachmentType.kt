/*
 * Enumerates attachment kinds, each paired with its lowercase raw string value.
 */
package io.brasarel.chat_sdk.db.entity.types

enum class AttachmentType(val raw: String) {
    Article("article"),
    Social("social"),
    Image("image"),
    Video("video"),
    Text("text")
}

package io.brasarel.sdk.domain.entity

/** Ids of rich text: the post's id, a block's id (a string in the API) and an image's id. */
typealias PostId = Long
typealias BlockId = String
typealias ImageId = Long

/** Base of the rich text block classes (CalloutBlock, HeaderBlock, ...). */
abstract class RichTextBlock

/** Marks the info (service) messages of a chat: join, leave, rename, pins, ... */
interface IInfoMessage

/** A user as shown with a post or comment. */
interface IUser {
    val id: Long
    val name: String
    val avatar: String?
}

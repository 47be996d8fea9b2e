package io.brasarel.sdk.sharing.drafts

/**
 * A post being shared: Text, Media, Article or Social draft, told apart by its type.
 */
interface Draft {
    val type: DraftType
    val comment: String?
}

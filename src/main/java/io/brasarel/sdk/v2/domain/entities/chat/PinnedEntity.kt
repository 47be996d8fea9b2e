package io.brasarel.sdk.v2.domain.entities.chat

/** What a chat has pinned: a story (PinnedStoryEntity) or a post card (PinnedCardEntity). */
interface PinnedEntity

/** A pinned post of a story, shown as a card; the class tells its kind (article, image, ...). */
interface PinnedCardEntity : PinnedEntity {
    val id: Long
    val storyId: Long
    val title: String
    val subtitle: String
    val image: String?
}

/*
 * Converts StoryBeanV2 API beans into StoryDataV2, turning the status into a boolean and the
 * author bean into an IUserData built on the fly.
 */
package io.brasarel.sdk.v2.data.entities

import io.brasarel.sdk.v2.data.api.content.beansV2.StoryBeanV2
import io.brasarel.sdk.v2.data.entities.media.toData
import io.brasarel.sdk.v2.data.entities.user.IUserData

/**
 * published is true only when the status equals Published, and every other status maps to false; a
 * null author or image stays null.
 */
fun StoryDataV2.Companion.from(data: StoryBeanV2) = StoryDataV2(
    id = data.id,
    channelId = data.channelId,
    title = data.title,
    subtitle = data.subtitle,
    author = data.author?.toData(),
    published = data.status == StoryBeanV2.Status.Published,
    created = data.created,
    updated = data.updated,
    position = data.position,
    readOnly = data.readOnly,
    allowAccessToEditorLimited = data.allowAccessToEditorLimited,
    includeInMixTab = data.includeInMixTab,
    includeInNewsFeed = data.includeInNewsFeed,
    preview = data.image?.toData()
)

/**
 * Anonymous IUserData that fills only id, name and avatar from the bean; all other fields are
 * fixed values.
 */
private fun StoryBeanV2.AuthorBean.toData(): IUserData = object : IUserData {
    override val id: Long = this@toData.id
    override val name: String = this@toData.name
    override val email: String = ""
    override val avatar: String? = image?.url
    override val bio: String? = null
    override val links: IUserData.IUserLinks? = null
    override val location: IUserData.IUserLocation? = null
    override val personality: String? = null
    override val department: String? = null
    override val phone: String? = null
    override val position: String? = null
    override val userRole: String? = null
}

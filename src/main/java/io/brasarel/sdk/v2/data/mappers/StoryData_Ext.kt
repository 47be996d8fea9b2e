/*
 * Turns story responses from the API into StoryData, then into StoryEntity for the domain layer;
 * the path is bean, then toStoryData, then toStoryEntity. Along the way the bean's image becomes
 * ImageData and then ImageEntity. The author bean becomes an IUserData, which is then wrapped in a
 * UserEntity.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.api.content.beans.ImageBean
import io.brasarel.sdk.v2.data.api.content.beans.StoryBean
import io.brasarel.sdk.v2.data.entities.ImageData
import io.brasarel.sdk.v2.data.entities.StoryData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.MediaEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

fun ImageBean.toImageData(): ImageData {
    return ImageData(
        id = id,
        height = height,
        width = width,
        rightholder = rightholder,
        status = status,
        statusCopyright = statusCopyright,
        thumb = thumb,
        url = url,
    )
}

/**
 * Only id, name and avatar come from the bean. The avatar is the image's url, or null when the
 * author has no image, and every other field is a fixed default.
 */
fun StoryBean.StoryAuthorBean.toUserData(): IUserData {
    return object : IUserData {
        override val id: Long = this@toUserData.id
        override val name: String = this@toUserData.name
        override val email: String = ""
        override val avatar: String? = image?.url
        override val bio: String? = null
        override val department: String? = null
        override val location: IUserData.IUserLocation? = null
        override val links: IUserData.IUserLinks? = null
        override val personality: String? = null
        override val userRole: String? = null
        override val phone: String? = null
        override val position: String? = null
    }
}

fun StoryBean.toStoryData(): StoryData {
    return StoryData(
        id = id,
        channelId = channelId,
        title = title,
        subtitle = subtitle,
        image = image?.toImageData(),
        status = status,
        author = author.toUserData(),
        created = created,
        updated = updated,
        position = position,
        items = items,
        itemsCount = itemsCount,
        readOnly = readOnly,
        allowAccessToEditorLimited = allowAccessToEditorLimited,
        allowComment = allowComment,
        includeInNewsFeed = includeInNewsFeed,
    )
}

private fun ImageData.toImageEntity(): ImageEntity =
    ImageEntity(
        id,
        url,
        thumb,
        MediaEntity.Size(width, height),
        MediaEntity.Copiright(
            rightholder,
            statusCopyright
        )
    )

fun StoryData.toStoryEntity(): StoryEntity {
    // Published is true only for the exact, case-sensitive status "published", so "draft" or
    // "Published" both give false. itemsCount becomes postCount and the four flags are grouped
    // into Options, while items is not carried over.
    return StoryEntity(
        id = id,
        channelId = channelId,
        title = title,
        subtitle = subtitle,
        image = image?.toImageEntity(),
        published = status == "published",
        author = UserEntity(author),
        created = created,
        updated = updated,
        position = position,
        postCount = itemsCount,
        options = StoryEntity.Options(
            allowAccessToEditorLimited = allowAccessToEditorLimited,
            allowComment = allowComment,
            includeInNewsFeed = includeInNewsFeed,
            readOnly = readOnly
        )
    )
}

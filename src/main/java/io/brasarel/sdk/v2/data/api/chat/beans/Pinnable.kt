/*
 * Gson beans for the things a chat can have pinned. The story bean has a channelId, while every
 * item bean carries the storyId of its story, so code reading a Pinnable must first check its
 * class to know which id it holds.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

/** What is pinned to a chat; PinnableJsonAdapter picks the class by "pinType" and "type". */
interface Pinnable

/**
 * Only this bean names a channel; it has no storyId.
 */
data class PinnedStoryBean(
    @SerializedName("id") val id: Long,
    @SerializedName("channelId") val channelId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
) : Pinnable

/**
 * The article, social, image, audio and video beans share the same fields, so only the class the
 * adapter chose tells them apart.
 */
data class PinnedArticleBean(
    @SerializedName("id") val id: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
) : Pinnable

data class PinnedSocialBean(
    @SerializedName("id") val id: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
) : Pinnable

data class PinnedImageBean(
    @SerializedName("id") val id: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
) : Pinnable

data class PinnedAudioBean(
    @SerializedName("id") val id: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
) : Pinnable

data class PinnedVideoBean(
    @SerializedName("id") val id: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
) : Pinnable

/**
 * Unlike the other beans it has no image field.
 */
data class PinnedTextBean(
    @SerializedName("id") val id: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
) : Pinnable

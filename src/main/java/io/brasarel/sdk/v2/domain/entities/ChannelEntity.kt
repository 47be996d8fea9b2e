package io.brasarel.sdk.v2.domain.entities

import java.util.Date

/**
 * Deprecated channel model with the owner nested as a UserEntity, produced by
 * ChannelBean.toChannelEntity.
 */
@Deprecated("")
data class ChannelEntity(
    val id: Long,
    val name: String,
    val orgId: Long,
    val orgName: String,
    val owner: UserEntity,
    val created: Date,
    val domain: String,
    val url: String
)

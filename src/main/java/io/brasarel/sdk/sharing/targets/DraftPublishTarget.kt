/*
 * Carries the identifiers, display names and an access flag for one story–channel–organization
 * target.
 */
package io.brasarel.sdk.sharing.targets

data class DraftPublishTarget(
    val storyId: Long,
    val channelId: Long,
    val orgId: Long,
    val storyName: String,
    val channelName: String,
    val organizationName: String,
    val access: Boolean
)

/*
 * Converts an API ChannelBean into the deprecated ChannelEntity, copying fields across and nesting
 * the flat owner fields into a UserEntity.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.api.channels.beans.ChannelBean
import io.brasarel.sdk.v2.domain.entities.ChannelEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

internal fun ChannelBean.toChannelEntity(): ChannelEntity {
    // Only id, name and email reach the owner. The five trailing positional UserEntity arguments
    // are passed as null. Subdomain becomes domain.
    return ChannelEntity(
        id = id,
        name = name,
        orgId = organisationId,
        orgName = organisationName,
        owner = UserEntity(
            id = ownerId,
            name = ownerName,
            email = ownerEmail,
            null,
            null,
            null,
            null,
            null
        ),
        created = created,
        domain = subdomain,
        url = url

    )
}

/*
 * Maps an SDK UserEntity to the app User, callable from Java as UserKt.toUser; isMe is always
 * false, missing links or location yield all-null objects, and unknown roles become null.
 */
@file:JvmName("UserKt")

package io.brasarel.app.v2.entities

import io.brasarel.sdk.v2.domain.entities.UserEntity

fun UserEntity.toUser() = User(
    id,
    name,
    email,
    avatar,
    bio,
    phone,
    department,
    position,
    false,
    User.Links(
        links?.facebook,
        links?.instagram,
        links?.youtube,
        links?.tiktok,
        links?.twitter,
        links?.snapchat,
        links?.linkedin
    ),
    User.Location(
        location?.text,
        location?.country,
        location?.state,
        location?.city
    ),
    User.Role.valueFrom(userRole),
    personality
)

/*
 * Copies a MemberView's six fields unchanged into a domain Member.
 */
package io.brasarel.sdk.data.db.views

import io.brasarel.sdk.domain.entity.Member

fun MemberView.asMember(): Member = Member(
    id = id,
    name = name,
    email = email,
    avatar = avatar,
    deleted = deleted,
    access = access
)

/*
 * Turns a deserialized MemberBean into the domain Member and replaces missing values with
 * defaults.
 */
@file:JvmName("MemberBeanKt")

package io.brasarel.sdk.data.api.beans.chat

import io.brasarel.sdk.data.api.beans.chat.MemberBean.Access
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.domain.entity.Member

fun MemberBean.asMember(): Member {
    // A missing access and an explicit None both yield ChatAccess.None. The when has no else
    // branch, so a new Access constant will not compile until it is mapped here.
    val chatAccess = when (access) {
        null -> ChatAccess.None
        Access.Admin -> ChatAccess.Admin
        Access.Member -> ChatAccess.Member
        Access.Reader -> ChatAccess.Reader
        Access.Banned -> ChatAccess.Banned
        Access.None -> ChatAccess.None
    }
    // A missing name or email becomes an empty string, and a missing deleted flag becomes false. A
    // missing avatar stays null.
    return Member(
        id = this.id,
        name = this.name ?: "",
        email = this.email ?: "",
        avatar = this.avatar,
        deleted = this.deleted ?: false,
        access = chatAccess
    )
}

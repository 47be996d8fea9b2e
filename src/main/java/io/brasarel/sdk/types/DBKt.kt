/*
 * Derives write and follow permissions from a member access level.
 */
package io.brasarel.sdk.types

import io.brasarel.sdk.types.DB.MemberAccess.Admin
import io.brasarel.sdk.types.DB.MemberAccess.Banned
import io.brasarel.sdk.types.DB.MemberAccess.Member
import io.brasarel.sdk.types.DB.MemberAccess.None
import io.brasarel.sdk.types.DB.MemberAccess.Reader

/**
 * Only Admin and Member may write.
 */
fun DB.MemberAccess.canWrite(): Boolean {
    return when (this) {
        Admin, Member -> true
        Reader, Banned, None -> false
    }
}

/**
 * Reader also counts as followed; Banned and None do not.
 */
fun DB.MemberAccess.isFollowed(): Boolean {
    return when (this) {
        Admin, Member, Reader -> true
        Banned, None -> false
    }
}

/*
 * Gives each Role its JSON name as a string, matching its SerializedName; the exhaustive when
 * forces a branch for any new role.
 */
@file:JvmName("RoleKt")

package io.brasarel.sdk.data.types

val Role.raw: String
    get() = when (this) {
        Role.Owner -> "owner"
        Role.Admin -> "admin"
        Role.Editor -> "editor"
        Role.EditorLimited -> "editor-limited"
        Role.Reader -> "reader"
        Role.Staff -> "staff-access"
    }

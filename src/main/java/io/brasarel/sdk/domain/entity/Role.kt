/*
 * Enum of six role constants, Admin through Unknown.
 */
package io.brasarel.sdk.domain.entity

enum class Role {

    Admin,
    Editor,
    EditorLimited,
    StaffAccess,
    Reader,
    Unknown,

}

/*
 * Models a user profile with nested social links, location and an optional role, where defaults
 * let callers leave out most profile fields. Only id and isMe can be reassigned, and Role turns
 * raw role strings into labelled values.
 */
package io.brasarel.app.v2.entities

import io.brasarel.app.R

data class User(
    var id: Long,
    val name: String,
    val email: String,
    val avatar: String?,
    val bio: String?              = "",
    val phone: String?            = "",
    val department: String?       = "",
    val position: String?         = "",
    var isMe: Boolean             = false,
    val links: Links              = Links(),
    val location: Location        = Location(),
    val role: Role?               = null,
    val personality: String?      = null
){

    data class Links(
        val facebook: String?   = null,
        val instagram: String?  = null,
        val youtube: String?    = null,
        val tiktok: String?     = null,
        val twitter: String?    = null,
        val snapchat: String?   = null,
        val linkedin: String?   = null,
    )

    data class Location(
        val text: String?     = null,
        val country: String?  = null,
        val state: String?    = null,
        val city: String?     = null
    )

    /**
     * Each role pairs the raw string it is parsed from with a string resource id for its label.
     */
    enum class Role(val rawName: String, val resId: Int) {
        Staff("staff-access",R.string.label_role_staff),
        Admin("admin",R.string.label_role_admin),
        Editor("editor",R.string.label_role_editor),
        EditorLimited("editor-limited",R.string.label_role_editor_limited),
        Reader("reader",R.string.label_role_reader);

        companion object {
            /**
             * Checks roles in declaration order, ignoring case: "ADMIN" gives Admin, while null or
             * "owner" gives null.
             */
            fun valueFrom(input: String?): Role? {
                Role.values().forEach {
                    if (it.rawName.equals(input,true)) return it
                }
                return null
            }
        }
    }
}

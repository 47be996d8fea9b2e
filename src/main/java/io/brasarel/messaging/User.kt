package io.brasarel.messaging

/**
 * Network object describing a user of the messaging service.
 *
 * @property id the ID of the user (the module has no opinion on this)
 * @property name the human readable name of this user (the module has no opinion on this)
 * @property avatar the avatar URL (or nil) of this user
 */
data class User(
    val id: Long,
    val name: String,
    val avatar: String?
) {
    // PnUUID
    val uuid: String
        get() = id.toString()
}

/*
 * Groups the auth, publish, subscribe and cipher keys with a user; only cipherKey may be null.
 */
package io.brasarel.messaging

data class Configuration(val authKey: String,
                         val publishKey: String,
                         val subscribeKey: String,
                         val cipherKey: String?,
                         val user: User)

/*
 * Lists the six reaction kinds a message can carry.
 */
package io.brasarel.sdk.models

enum class MessageReaction {
    Angry,
    Sad,
    Wow,
    Haha,
    Like,
    Love
}

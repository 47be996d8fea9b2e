/*
 * Identifies whether shared content goes to a story or a chat.
 */
package io.brasarel.sdk.data.share

enum class TargetType { Story, Chat }

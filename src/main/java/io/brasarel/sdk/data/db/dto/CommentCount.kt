/*
 * Pairs an id with a count; data-class equality compares both.
 */
package io.brasarel.sdk.data.db.dto

data class CommentCount(val id: Long, val count: Int)

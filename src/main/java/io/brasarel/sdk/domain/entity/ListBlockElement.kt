/*
 * Recursive list node that holds its text and its nested child nodes.
 */
package io.brasarel.sdk.domain.entity

data class ListBlockElement(
    val content: String,
    val items: List<ListBlockElement>,
)

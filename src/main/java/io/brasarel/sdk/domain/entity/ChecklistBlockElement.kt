/*
 * One checklist entry: its text content and whether it is checked.
 */
package io.brasarel.sdk.domain.entity

data class ChecklistBlockElement(
    val content: String,
    val checked: Boolean
)

/*
 * Holds an HTTP status code together with a title and a description.
 */
package io.brasarel.sdk

internal data class HttpCode(
    val code: Int,
    val title: String,
    val description: String
)

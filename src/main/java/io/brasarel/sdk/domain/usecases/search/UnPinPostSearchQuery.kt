/*
 * Declares the Boolean-returning counterpart to PinPostSearchQuery for one query string.
 */
package io.brasarel.sdk.domain.usecases.search

interface UnPinPostSearchQuery {
    suspend operator fun invoke(query: String) : Boolean
}

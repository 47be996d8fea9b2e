/*
 * Abstracts where media is loaded from, so GetMedia implementations need not know the source.
 */
package io.brasarel.picker.domain

interface MediaRepository {
    suspend fun loadMedia(): List<Media>
}

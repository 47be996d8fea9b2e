/*
 * Use case contract that returns the available media and is callable like a function.
 */
package io.brasarel.picker.domain

interface GetMedia {
    suspend operator fun invoke(): List<Media>
}

/*
 * Declares a suspending, argument-free action on saved post search queries that returns nothing.
 */
package io.brasarel.sdk.domain.usecases.search

interface DeleteAllPostSearchQueries {
    suspend operator fun invoke()
}

/*
 * Declares an empty class with no members in the search domain package.
 */
package io.brasarel.search.domain

@Suppress("unused")
class SearchDomainMarker

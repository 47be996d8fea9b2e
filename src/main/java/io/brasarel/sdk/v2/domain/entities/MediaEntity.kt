/*
 * Memberless media interface that holds the shared size and rights value types.
 */
package io.brasarel.sdk.v2.domain.entities

interface MediaEntity {
    data class Size(val width: Int, val height: Int)
    data class Copiright(val rightholder: String, val statusCopyright: Int)
}

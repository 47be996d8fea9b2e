/*
 * A card variant that carries only an ad unit string, with data-class equality.
 */
package io.brasarel.app.v2.entities

data class CommercialCard(
    val adUnit: String
) : Card()

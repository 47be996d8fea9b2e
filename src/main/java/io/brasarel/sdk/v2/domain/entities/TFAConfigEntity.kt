/*
 * Data-class implementation of ITFAConfig.
 */
package io.brasarel.sdk.v2.domain.entities

import io.brasarel.sdk.v2.data.entities.ITFAConfig

data class TFAConfigEntity(
    override val barcode: String,
    override val optLink: String,
    override val secret: String
) : ITFAConfig {

    /**
     * Copies the three fields from any ITFAConfig into a data class with value equality.
     */
    constructor(other: ITFAConfig) : this(other.barcode, other.optLink, other.secret)
}

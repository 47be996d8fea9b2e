/*
 * Describes a titled organisation or channel group and the sharing destinations it holds.
 */
package io.brasarel.sdk.model.sharing

data class DesctinationGroup(
        val id: Long,
        val type: Type,
        val title: CharSequence,
        val destinations: List<Destination>,
) {

    enum class Type {
        Organisation,
        Channel
    }
}

/*
 * Vertical scroll directions reported by the RecyclerView direction listener.
 */
package io.brasarel.app.utils.android

enum class ScrollDirection {
    TOP,
    BOTTOM,
    IDDLE
}

package io.brasarel.base.views

/**
 * Keeps the open/closed state of [SwipeRevealLayout] rows in a list by a stable id, so a recycled
 * row shows the state of the item it is bound to. With openOnlyOne, opening a row closes the
 * others.
 */
class ViewBinderHelper {
    private val openIds = HashSet<String>()
    private val layouts = HashMap<String, SwipeRevealLayout>()
    private var openOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        this.openOnlyOne = openOnlyOne
    }

    fun bind(layout: SwipeRevealLayout, id: String) {
        // A recycled layout no longer shows the item it was bound to before.
        layouts.values.remove(layout)
        layouts[id] = layout
        layout.swipeListener = null
        if (id in openIds) layout.open(false) else layout.close(false)
        layout.swipeListener = object : SwipeRevealLayout.SwipeListener {
            override fun onOpened(view: SwipeRevealLayout) {
                if (openOnlyOne) {
                    openIds.clear()
                    layouts.forEach { (otherId, other) -> if (otherId != id && other.isOpened) other.close(true) }
                }
                openIds.add(id)
            }

            override fun onClosed(view: SwipeRevealLayout) {
                openIds.remove(id)
            }
        }
    }
}

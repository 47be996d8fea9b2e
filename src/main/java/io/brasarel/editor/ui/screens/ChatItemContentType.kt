package io.brasarel.editor.ui.screens

// Every direct chat row shares the same content type.
private class ChatItemContentType(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read keeps an out-of-range index throwing; its result is discarded.
        items[index]
        return null
    }
}

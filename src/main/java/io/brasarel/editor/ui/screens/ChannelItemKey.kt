/*
 * Looks up items[index] and passes both to the key function, returning its key.
 */
package io.brasarel.editor.ui.screens

private class ChannelItemKey(private val key: (index: Int, item: Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

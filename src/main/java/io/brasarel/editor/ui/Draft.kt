/*
 * Holds the draft's blocks, one per Block.Key, in a Compose snapshot map.
 */
package io.brasarel.editor.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import io.brasarel.editor.api.Block

class Draft {

    /**
     * Compose readers of this map recompose when an entry is set or removed.
     */
    val content: SnapshotStateMap<Block.Key, Block> = mutableStateMapOf()

    operator fun get(key: Block.Key) = content[key]

    val blockList get() = content.values.toList()

    /**
     * Sorts by the Block.order extension, so the map's insertion order does not matter.
     */
    val blocks get() = content.entries.sortedBy { it.value.order }

    val Tags: Block.Tags
        get() {
            val key = Block.Key.Tags
            // The first read stores an empty Tags block. The cast throws if another block type
            // sits under the Tags key.
            return content.getOrPut(key) { Block.Tags(emptyList()) } as Block.Tags
        }

    fun remove(key: Block.Key) {
        content.remove(key)
    }

    operator fun set(key: Block.Key, value: Block) {
        content[key] = value
    }

}

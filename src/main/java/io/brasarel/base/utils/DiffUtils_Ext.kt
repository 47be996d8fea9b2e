/*
 * Computes a DiffUtil result between two lists by adapting an item callback to the position-based
 * DiffUtil.Callback, indexing both lists with the positions DiffUtil passes in. Both lists are
 * read during the calculation, so they must stay unchanged until it returns, and change payloads
 * keep the Callback default.
 */
package io.brasarel.base.utils

import androidx.recyclerview.widget.DiffUtil

inline fun <reified T: Any> calculateDiff(old: List<T>, new: List<T>, callback: DiffUtil.ItemCallback<T>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return with(callback) {
                areItemsTheSame(old[oldItemPosition], new[newItemPosition])
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return with(callback) {
                areContentsTheSame(old[oldItemPosition], new[newItemPosition])
            }
        }
    })
}

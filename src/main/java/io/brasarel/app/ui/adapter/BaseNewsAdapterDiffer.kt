/*
 * Tells DiffUtil when two feed entries are the same entry and when their contents match. Feed
 * sections, post stories, stories and the loading marker are each compared only against their own
 * type, and any mixed pair counts as different.
 */
package io.brasarel.app.ui.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

class BaseNewsAdapterDiffer : DiffUtil.ItemCallback<Any>() {
    /**
     * A feed section's identity is its item id together with its item type, so equal ids with
     * different types count as different rows.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            //Сравнение секций ленты
            oldItem is FeedSectionDto && newItem is FeedSectionDto ->
                oldItem.item.id == newItem.item.id && oldItem.item.type == newItem.item.type
            //Сравнение историй поста
            oldItem is PostTable.Story && newItem is PostTable.Story ->
                oldItem.id == newItem.id
            //Сравнение историй
            oldItem is StoryTable && newItem is StoryTable ->
                oldItem.id == newItem.id
            //Сравнение состояния загрузки
            oldItem is LoadingState && newItem is LoadingState -> true
            else -> false
        }
    }

    /**
     * Only feed sections are compared field by field. A story with the same id always counts as
     * unchanged, so edits to its other fields do not cause a rebind. Two LoadingState values are
     * always the same object, and so always match.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            //Сравнение секций ленты
            oldItem is FeedSectionDto && newItem is FeedSectionDto ->
                oldItem.item == newItem.item
                        && oldItem.post == newItem.post
                        && oldItem.posts == newItem.posts
                        && oldItem.chats == newItem.chats
            //Сравнение историй поста
            oldItem is PostTable.Story && newItem is PostTable.Story -> true
            //Сравнение историй
            oldItem is StoryTable && newItem is StoryTable -> true
            //Сравнение состояния загрузки
            oldItem is LoadingState && newItem is LoadingState -> true
            else -> false
        }
    }
}

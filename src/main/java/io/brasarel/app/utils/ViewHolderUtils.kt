/*
 * Resolve string resources through the holder's itemView context, either plain or formatted with
 * spread arguments.
 */
package io.brasarel.app.utils

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getString(
    @StringRes id: Int,
) = itemView.context.getString(id)

fun RecyclerView.ViewHolder.formatString(
    @StringRes id: Int,
    vararg args: Any?,
) = itemView.context.getString(id, *args)

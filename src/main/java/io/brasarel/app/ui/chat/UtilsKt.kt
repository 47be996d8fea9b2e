/*
 * Reports whether a RecyclerView using a LinearLayoutManager shows adapter position 0; any other
 * layout manager gives false.
 */
@file:JvmName("UtilsKt")

package io.brasarel.app.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isFirstItemVisible(): Boolean {
  return when (val layoutManager = this.layoutManager) {
    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition() == 0
    else -> false
  }
}

/*
 * Maps a PagedList of users to rows. submitData passes the list to the PagedListAdapter, which
 * compares items with Diff and calls onCreateViewHolder and onBindViewHolder for the rows it
 * shows. A null item at a position is bound as a hidden, unclickable row.
 */
package io.brasarel.app.v2.presentation.ui.users.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import io.brasarel.app.databinding.ItemUserBinding
import io.brasarel.app.v2.entities.User

/**
 * The paged user list of UsersFragment: one row (avatar and name) per user; a tap reports the
 * user. Rows not loaded yet stay empty until their page arrives.
 */
class UsersAdapter(
    private val onClick: (User) -> Any,
) : PagedListAdapter<User, UserViewHolder>(Diff) {

    /**
     * A named pass-through to submitList. The new list is compared against the current one using
     * Diff.
     */
    fun submitData(list: PagedList<User>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = getItem(position)
        // A null item means that user's page isn't loaded yet. The click listener is cleared too,
        // so a recycled holder can't report the user it showed before.
        if (user == null) {
            holder.itemView.visibility = View.INVISIBLE
            holder.itemView.setOnClickListener(null)
            return
        }
        // Visibility is reset because this holder may last have been bound to a null item.
        holder.itemView.visibility = View.VISIBLE
        holder.bind(user)
        // The lambda captures this user, so a tap reports the item bound now. onClick's return
        // value is ignored.
        holder.itemView.setOnClickListener { onClick(user) }
    }

    /**
     * Rows are matched by id, so a changed user keeps its row and is rebound only when == reports
     * a difference.
     */
    private object Diff : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }
}

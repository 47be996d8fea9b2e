/*
 * Binds one User row, showing an avatar and the user's name.
 */
package io.brasarel.app.v2.presentation.ui.users.adapter

import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.databinding.ItemUserBinding
import io.brasarel.app.v2.entities.User
import io.brasarel.base.adapters.list.ListVH

class UserViewHolder(private val binding: ItemUserBinding):
	ListVH<User>(binding)
{
	override fun bind(item: User) {
		// Both the name and the avatar are passed to the circular avatar loader.
		binding.liUserAvatar.loadCircleAvatar(
			item.name,
			item.avatar,
			true
		)

		binding.liUserName.text = item.name
	}
}

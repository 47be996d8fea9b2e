/*
 * Supplies a users screen with a pager that maps each entity to a User and flags the current
 * user's own entry. Writing query pushes the new search text to that pager, and createP2PChat
 * creates a peer-to-peer chat in the active channel.
 */
package io.brasarel.app.v2.presentation.ui.users

import io.brasarel.app.common.AppViewModel
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.paging.Pager
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.users.UsersList

import kotlin.properties.Delegates.observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.inject

class UsersViewModel : AppViewModel() {
	private val getUsers by inject<UsersList>()
	private val createP2pChat by inject<CreateP2PChatUseCase>()
	private val getMe by inject<GetMeBlocking>()


	/**
	 * Lazy, so the blocking getMe call runs once, on first use by the mapper, and the result is
	 * cached for later entries.
	 */
	private val me: UserEntity? by lazy {
		getMe.invoke()
	}


	// Marks the entry that belongs to the current user
	val pager: Pager<UserEntity, User, String> = getUsers("") {
		it.toUser().apply {
			isMe = id == this@UsersViewModel.me?.id
		}
	}


	var query: String by observable("") { _, oldValue, newValue ->
		if (oldValue != newValue) {
			pager.query = newValue
		}
	}


	/**
	 * Runs the use case on the IO dispatcher and returns the Long it produces.
	 */
	suspend fun createP2PChat(id: Long): Long = withContext(Dispatchers.IO){
		createP2pChat(Brasarel.activeChannel, id)
	}
}

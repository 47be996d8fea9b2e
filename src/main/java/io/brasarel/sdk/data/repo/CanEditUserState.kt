/*
 * Maps a user state to a copy whose isEditor flag is true when any held channel permits editing.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.channels.ChannelTable

internal class CanEditUserState(private val channels: List<ChannelTable>) :
  (Brasarel.UserState) -> Brasarel.UserState {
  override fun invoke(state: Brasarel.UserState): Brasarel.UserState {
    // An empty channel list gives false.
    val canEdit = channels.any { it.canEdit() }
    return state.copy(
      isEditor = canEdit
    )
  }
}

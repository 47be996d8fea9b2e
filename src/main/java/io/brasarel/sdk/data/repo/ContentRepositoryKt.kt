/*
 * Decides whether a channel allows editing from its role. Staff, admin and editor roles always do,
 * and Unknown never does.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable

internal fun ChannelTable.canEdit() = when(this.role) {
  ChannelTable.Role.StaffAccess,
  ChannelTable.Role.Admin,
  ChannelTable.Role.Editor -> true
  // Limited roles depend on their stories, so a channel with no stories gives false.
  ChannelTable.Role.EditorLimited -> this.stories.any { it.allowAccessToEditorLimited }
  ChannelTable.Role.Reader -> this.stories.any { it.allowAccessToReader }
  ChannelTable.Role.Unknown -> false
}

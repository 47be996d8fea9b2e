/*
 * Stores editor choices in a private SharedPreferences file named after the package: the last
 * story per channel, and one last target made of channel, story and chat ids. Any id never saved
 * reads back as -1.
 */
package io.brasarel.editor.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class EditorPrefs(context: Context) {

  private val prefs: SharedPreferences = context.getSharedPreferences(
    "editor-prefs." + context.packageName,
    Context.MODE_PRIVATE
  )

  fun getLastStory(channelId: Long): Long {
    return prefs.getLong("last_channel_story.$channelId", -1)
  }

  fun setLastStory(channelId: Long, storyId: Long) {
    prefs.edit {
      putLong("last_channel_story.$channelId", storyId)
    }
  }

  fun getLastTarget(): Triple<Long, Long, Long> {
    return Triple(
      prefs.getLong("last_target.channel", -1),
      prefs.getLong("last_target.story", -1),
      prefs.getLong("last_target.chat", -1),
    )
  }

  /**
   * All three keys are written in one edit, so leaving out the story or chat id stores -1 and
   * clears the earlier value.
   */
  fun saveLastTarget(
    channelId: Long,
    storyId: Long = -1,
    chatId: Long = -1,
  ) {
    prefs.edit {
      putLong("last_target.channel", channelId)
      putLong("last_target.story", storyId)
      putLong("last_target.chat", chatId)
    }
  }
}

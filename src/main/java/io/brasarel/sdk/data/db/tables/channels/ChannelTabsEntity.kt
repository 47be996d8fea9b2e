/*
 * Describes a channel tab with an icon, per-locale titles and an action, and stores the title and
 * action as JSON text through the shared database mapper. Each nested converter pairs fromDB with
 * toDb for one field, and fromDB expects the strings that toDb writes.
 */
package io.brasarel.sdk.data.db.tables.channels

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.annotation.JsonTypeName
import io.brasarel.sdk.data.db.getDbJsonMapper
import io.brasarel.sdk.data.db.readMap
import java.util.Locale

data class ChannelTabsEntity(
  val id: Int,
  val channelId: Long,
  val icon: String,
  val title: Map<Locale, String>,
  val action: Action
) {

    class ChannelTabsEntity_Title_Converter {
        fun fromDB(value: String): Map<Locale, String> = getDbJsonMapper().readMap<Locale, String>(value)
        fun toDb(value: Map<Locale, String>): String = getDbJsonMapper().writeValueAsString(value)
    }
    class ChannelTabsEntity_Action_Converter {
        /**
         * The mapper reads the "type" property to pick the subclass, so a stored string without a
         * type or with an unknown name fails to read.
         */
        fun fromDB(value: String): Action = getDbJsonMapper().readValue(value, Action::class.java)
        fun toDb(value: Action): String = getDbJsonMapper().writeValueAsString(value)
    }

    /**
     * Example: writing Action.Chats gives {"type":"chats"}; a type name must match in both
     * annotations.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", include = JsonTypeInfo.As.PROPERTY)
  @JsonSubTypes(
      JsonSubTypes.Type(value = Action.Feed::class, name = "newsFeed"),
      JsonSubTypes.Type(value = Action.Stories::class, name = "stories"),
      JsonSubTypes.Type(value = Action.Stories2::class, name = "stories2"),
      JsonSubTypes.Type(value = Action.Pinned::class, name = "pinnedStory"),
      JsonSubTypes.Type(value = Action.Chats::class, name = "chats"),
      JsonSubTypes.Type(value = Action.Profile::class, name = "profile")
  )
  /**
   * Subclasses have no fields and no equals, so check the kind with is: two Feed values read
   * separately are not ==.
   */
  sealed class Action {
    @JsonTypeName("newsFeed")
    class Feed: Action()
    @JsonTypeName("stories")
    class Stories: Action()
    @JsonTypeName("stories2")
    class Stories2: Action()
    @JsonTypeName("pinnedStory")
    class Pinned: Action()
    @JsonTypeName("chats")
    class Chats: Action()
    @JsonTypeName("profile")
    class Profile: Action()
  }
}

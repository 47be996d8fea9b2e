/*
 * Holds the chat enums that the JSON layer reads. Each constant is tied to its wire string by
 * @JsonProperty, and some enums mark a fallback constant for unrecognised strings.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

object Types {

    object Chats {
        
        enum class AccessType {
            @JsonProperty("publicRead")
            PublicRead,
            @JsonProperty("publicWrite")
            PublicWrite,
            /**
             * Jackson falls back to Private for an unrecognised access type only when its
             * read-unknown-as-default feature is enabled.
             */
            @JsonProperty("private")
            @JsonEnumDefaultValue
            Private,
        }
        
        /**
         * This enum has no default constant, so an unknown chat type string has no fallback here.
         */
        enum class Type {
            @JsonProperty("p2p")
            Direct,
            @JsonProperty("group")
            Group,
        }

        enum class Access{
            @JsonProperty("admin")
            Admin,
            @JsonProperty("rw")
            Member,
            @JsonProperty("r")
            Reader,
            @JsonProperty("banned")
            Banned,
            /**
             * A null string passed to fromJson below also falls through to its else branch and
             * gives None.
             */
            @JsonProperty("")
            @JsonEnumDefaultValue
            None;

            companion object {
                /**
                 * Reads the JSON value. Jackson takes @JsonProperty("") as "no rename" and won't
                 * coerce an empty string to an enum, so the empty string (and any unknown value)
                 * is mapped to None here.
                 */
                @JvmStatic
                @JsonCreator
                fun fromJson(value: String?): Access = when (value) {
                    "admin" -> Admin
                    "rw" -> Member
                    "r" -> Reader
                    "banned" -> Banned
                    else -> None
                }
            }
        }

        enum class Level {
            @JsonProperty("organisation")
            Organisation,
            /**
             * Channel is the fallback level under the same Jackson feature.
             */
            @JsonProperty("channel")
            @JsonEnumDefaultValue
            Channel,
        }
        
    }
    
}

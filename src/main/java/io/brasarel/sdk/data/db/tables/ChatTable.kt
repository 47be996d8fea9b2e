/*
 * Defines the Room entity for one chat row and the converters that store its three enum columns as
 * text. Each enum value maps to a fixed string spelled like its constant. Reading maps any
 * unrecognised string to a fallback value instead of throwing, so rows holding unknown values
 * still load.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import java.util.Date

@Entity
data class ChatTable(
    @PrimaryKey
    val chatId: Long,
    val channelId: Long?,
    val title: String,
    val description: String?,
    val type: Type,
    val accessType: AccessType,
    val access: Access,
    val created: Date,
    val updated: Date,
    val receivePush: Boolean,
    val image: String?,
    val userCount: Int,
    val recipientId: Long?
) {
    enum class Type {
        Direct, Group
    }

    enum class AccessType {
        Private, PublicRead, PublicWrite
    }

    /**
     * The strings are written out rather than taken from the constant names, so renaming a
     * constant leaves stored rows readable; keep each to/from pair in step.
     */
    class Converter {
        @TypeConverter
        fun typeToDb(type: Type) = when (type) {
            Type.Direct -> "Direct"
            Type.Group -> "Group"
        }

        /**
         * An unknown stored value such as "Broadcast" loads as Group.
         */
        @TypeConverter
        fun typeFromDb(value: String) = when (value) {
            "Direct" -> Type.Direct
            "Group" -> Type.Group
            else -> Type.Group
        }

        @TypeConverter
        fun accessTypeToDb(type: AccessType) = when (type) {
            AccessType.Private -> "Private"
            AccessType.PublicRead -> "PublicRead"
            AccessType.PublicWrite -> "PublicWrite"
        }

        /**
         * Unknown stored values load as Private.
         */
        @TypeConverter
        fun accessTypeFromDb(value: String) = when (value) {
            "PublicRead" -> AccessType.PublicRead
            "PublicWrite" -> AccessType.PublicWrite
            "Private" -> AccessType.Private
            else -> AccessType.Private
        }

        @TypeConverter
        fun accessToDb(type: Access) = when (type) {
            Access.Admin -> "Admin"
            Access.ReadWrite -> "ReadWrite"
            Access.Read -> "Read"
            Access.Banned -> "Banned"
            Access.None -> "None"
        }

        /**
         * Unknown stored values load as None.
         */
        @TypeConverter
        fun accessFromDb(value: String) = when (value) {
            "Admin" -> Access.Admin
            "ReadWrite" -> Access.ReadWrite
            "Read" -> Access.Read
            "Banned" -> Access.Banned
            "None" -> Access.None
            else -> Access.None
        }
    }

    enum class Access {
        Admin, ReadWrite, Read, Banned, None
    }
}

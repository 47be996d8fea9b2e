package io.brasarel.sdk.v2.data.db.settings

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One setting of the v2 database (table "settings"): the session token and the user type. */
@Entity(tableName = "settings")
data class SettingsTable(
    @PrimaryKey
    @ColumnInfo(name = "property")
    val property: String,
    @ColumnInfo(name = "value")
    val value: String,
) {
    enum class Property(val column: String) {
        Token("token"),
        UserType("user_type")
    }

    enum class UserType(val value: String) {
        Demo("demo"),
        Registered("registered")
    }
}

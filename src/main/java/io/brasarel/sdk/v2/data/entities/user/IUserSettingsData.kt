package io.brasarel.sdk.v2.data.entities.user

/** The user settings that a sign-in answer carries. */
interface IUserSettingsData {
    val settings: ISettings

    interface ISettings {
        val isAppLocked: Boolean
    }
}

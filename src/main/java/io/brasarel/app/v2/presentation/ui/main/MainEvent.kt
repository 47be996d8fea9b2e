/*
 * Closed set of two events, so a when over MainEvent can cover every case.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.content.Intent

sealed class MainEvent {

    object ShowProgress: MainEvent()

    /**
     * The sign-out event carries an Android Intent as its payload.
     */
    data class SignOutFromOIDC(val intent: Intent): MainEvent()


}

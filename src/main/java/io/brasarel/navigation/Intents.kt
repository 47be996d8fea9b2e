/*
 * Gives every Activity an intents property that builds a new IntentComposer on each access.
 */
package io.brasarel.navigation

import android.app.Activity

val Activity.intents: IntentComposer
    get() = IntentComposer(this)

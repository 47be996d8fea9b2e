/*
 * Ties the shared intent helpers to an Activity, which is passed on as their context.
 */
package io.brasarel.app.extentions

import android.app.Activity

class ActivityIntentComposer(
    val activity: Activity
) : ContextIntentComposer(activity)

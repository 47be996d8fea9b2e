/*
 * Carries an activity, a screen name and an optional class override for screen tracking.
 */
package io.brasarel.app.analytic.screens

import android.app.Activity

class ScreenView(val activity: Activity, val screenName: String, val screenClassOverride: String?)

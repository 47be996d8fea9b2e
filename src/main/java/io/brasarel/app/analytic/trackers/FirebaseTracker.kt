/*
 * Sends analytics to Firebase Analytics. A track(event) call builds the event's Bundle and stamps
 * it with time_stamp. trackEvent then renews the session if needed, adds session_id and a SHA-1
 * hash of the user id, and logs the event. The session id, the last event time and the user
 * properties are kept in the "tracking" preferences, and init sends the stored user properties to
 * Firebase again on each start.
 */
package io.brasarel.app.analytic.trackers

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import io.kit.base.android.map
import io.kit.base.android.log
import io.kit.base.android.prefs
import io.kit.base.android.shared
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.core.Tracker
import io.brasarel.app.analytic.events.content.ChannelView
import io.brasarel.app.analytic.screens.ScreenView
import io.brasarel.app.analytic.TRACKING_SESSION_DURATION
import io.brasarel.app.analytic.time_stamp
import io.brasarel.sdk.prettyJson
import java.security.MessageDigest
import java.util.Formatter
import java.util.UUID

class FirebaseTracker(app: Application) : Tracker(app) {

    private val tracker = FirebaseAnalytics.getInstance(app)
    private val prefs: SharedPreferences = app.prefs("tracking")
    private var sessionId by shared(prefs, "sessionId", UUID.randomUUID().toString())
    /**
     * With the 0 default, the first updateSession sees a very large gap and starts a new session
     * id.
     */
    private var lastEventTime by shared(prefs, "lastEventTime", 0L)
    private val userType by shared(prefs, "prop.user_type", "demo")
    private val userHasProfilePic by shared(prefs, "prop.has_pic", "no")
    private val userHasProfilePosition by shared(prefs, "prop.has_position", "no")
    private val userHasProfileDepartment by shared(prefs, "prop.has_department", "no")
    private val userCommented by shared(prefs, "prop.retention_commented", "no")
    private val userReacted by shared(prefs, "prop.retention_reacted", "no")

    private var userId: Long? = null
    private var channelId: Long? = null

    private fun trackEvent(name: String, params: Bundle) {
        updateSession()
        updateTrackingParams(params)
        tracker.logEvent(name, params)
    }

    // A new session starts after 10 minutes without events.
    private fun updateSession() {
        // For example, if lastEventTime is 1,000 and now is 1,000 + TRACKING_SESSION_DURATION + 1,
        // the gap is over the limit and a new UUID is assigned. A gap exactly equal to the limit
        // keeps the current session.
        if (System.currentTimeMillis() - lastEventTime > TRACKING_SESSION_DURATION) sessionId = UUID.randomUUID().toString()
        lastEventTime = System.currentTimeMillis()
    }

    private fun updateTrackingParams(params: Bundle) {
        params.putString("session_id", sessionId)
        // The user id leaves the app only as a SHA-1 hex digest, and it stays null until setUserId
        // gives it a value.
        params.putString("user_id", userId?.sha1())
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener { sharedPreferences, key ->
            prefs.log("FirebaseTracker prefs")
        }

        // Firebase's own user id is cleared. Because channelId is still null at this point,
        // cur_channel_id is cleared too.
        tracker.setUserId(null)
        tracker.setUserProperty("cur_channel_id", channelId?.toString())
        tracker.setUserProperty("user_type", userType)

        tracker.setUserProperty("has_pic", userHasProfilePic)
        tracker.setUserProperty("has_position", userHasProfilePosition)
        tracker.setUserProperty("has_department", userHasProfileDepartment)

        tracker.setUserProperty("retention_commented", userCommented)
        tracker.setUserProperty("retention_reacted", userReacted)
    }

    override fun setActiveChannelId(channelId: Long?) {
        Log.d("FirebaseTracker", "setActiveChannelId() called with: channelId = $channelId")
        // Only a change to a non-null channel is stored and tracked as ChannelView. Passing null
        // leaves the stored channel as it was, so choosing that same channel again later logs
        // nothing.
        if (this.channelId != channelId) {
            if (channelId != null) {
                this.channelId = channelId
                track(ChannelView(channelId))
            }
        }
    }

    override fun setUserId(id: Long?) {
        userId = id
    }

    override fun setUserProperty(name: String, value: String?) {
        tracker.setUserProperty(name, value)
        val edit = prefs.edit()
        // The "prop." prefix matches the keys that the shared delegates read, so init sends these
        // values again on the next start.
        edit.putString("prop.$name", value)
        edit.commit()
    }

    /**
     * Hashes the decimal text of the number. Each digest byte becomes two lowercase hex digits,
     * giving 40 characters.
     */
    fun Long.sha1(): String {
        val digest = MessageDigest.getInstance("SHA-1")
        val result = digest.digest(toString().toByteArray(Charsets.UTF_8))
        val formatter = Formatter()
        for (b in result) {
            formatter.format("%02x", b)
        }
        return formatter.toString()
    }

    override fun track(event: Event) {
        event.buildParams().apply {
            // time_stamp is added first, and trackEvent then puts session_id and user_id into the
            // same Bundle before logging it.
            putString("time_stamp", time_stamp)
            trackEvent(event.event, this)
            Log.d("Analytic", "${event.event}: ${map.prettyJson()} ")
        }
    }

    override fun track(view: ScreenView) {
        // The screen name is passed as both the screen name and the screen class argument.
        tracker.setCurrentScreen(view.activity, view.screenName, view.screenName)
    }
}

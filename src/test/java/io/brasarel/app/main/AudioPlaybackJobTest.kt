/*
 * Tests feed audio playback under Robolectric. Each test opens the app, waits until MainActivity's
 * controls are connected to the player service's session, finds the audio card by its headline and
 * taps its play button. The results are checked in three places: the Media3 player's own state,
 * the row that the database's media playback DAO reports as currently playing, and the views (the
 * card's played label, or the mini or floating player at app_player). Every wait block moves the
 * clock forward itself with passTime, so playback and saving only progress while the test waits.
 */
package io.brasarel.app.main

import android.view.View
import android.widget.ImageView
import androidx.media3.common.Player
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.AudioOutputInTime
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.adapter.posts.AudioVH
import io.brasarel.core.api.posts.PostApi
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The feed's audio post (seed 1004, a 10 s tone the server makes) plays through MediaPlayerService,
 * on a speaker that plays it in the clock's time (AudioOutputInTime).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AudioOutputInTime::class])
class AudioPlaybackJobTest : AppJobTest() {
    override val playsAudio = true

    /** The app open on the feed (or on the screen at [link]), once MainActivity's player controls are connected to the service. */
    private fun openWithPlayer(link: String = "nav://main"): MainActivity {
        val activity = openSignedIn(link)
        val service = AppHost.playerService()
        // A session counts only once some controller other than the media notification controller
        // is attached, because the notification's own controller does not show that MainActivity's
        // controls are connected.
        waitUntil("the player controls connected") {
            service.sessions.any { s -> s.connectedControllers.any { !s.isMediaNotificationController(it) } }
        }
        return activity
    }

    private fun audioCard(link: String = "nav://main"): AudioVH = openWithPlayer(link).audioCard()

    /** The shown list's audio card that shows [headline] (the seed's audio post). */
    private fun MainActivity.audioCard(headline: String = "The band at the winter party"): AudioVH {
        // Each round moves time on by 50 ms, then scrolls to each position and idles so that the
        // list binds a holder there. findViewHolderForAdapterPosition returns null for positions
        // that are not laid out. The first AudioVH whose texts include the headline is the result.
        var card: AudioVH? = null
        waitUntil("the audio card") {
            passTime(50)
            val list = list(R.id.newsList)
            card = list?.let { (0 until it.count()).firstNotNullOfOrNull { i -> it.scrollToPosition(i); idle()
                (it.findViewHolderForAdapterPosition(i) as? AudioVH)?.takeIf { c -> headline in c.itemView.texts() } } }
            card != null
        }
        // The wait's condition is card != null, so the card is set here.
        return card!!
    }

    /**
     * Blocks the test thread for the first value of the currentlyPlaying flow; that value is null
     * while nothing is saved.
     */
    private fun saved() = runBlocking { GlobalContext.get().get<AppDatabase>().mediaPlaybackDao().currentlyPlaying().first() }

    @Test
    fun theAudioCardPlaysTheServedFileToItsEnd() {
        val card = audioCard()
        // single() fails the test unless the service has exactly one session.
        val player = AppHost.playerService().sessions.single().player
        var played = false
        player.addListener(object : Player.Listener {
            // played latches: ending sets isPlaying back to false, but played stays true once
            // playback has started at any point.
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })

        card.itemView.findViewById<ImageView>(R.id.play).performClick()

        // The clock moves 200 ms per round, so the 10 s tone needs at least 50 rounds to reach
        // STATE_ENDED.
        waitUntil("played to the end") { passTime(200); player.playbackState == Player.STATE_ENDED }
        assertTrue(played)
        assertNull(player.playerError)
        // The player holds the post id as the string "1004", while the saved row holds it as the
        // Long 1004L.
        assertEquals("1004", player.currentMediaItem?.mediaId)
        waitUntil("the played audio saved") { passTime(100); saved()?.let { it.mediaId == 1004L && it.state == MediaPlaybackInfo.State.Ended } == true }
        waitUntil("the card shows it played") { passTime(60); card.itemView.findViewById<View>(R.id.label_played).isShown }
    }

    @Test
    fun theMiniPlayerPausesThePlayingAudio() {
        val card = audioCard()
        val player = AppHost.playerService().sessions.single().player
        card.itemView.findViewById<ImageView>(R.id.play).performClick()

        val mini = card.itemView.rootView.findViewById<View>(R.id.app_player)
        waitUntil("the mini player with the playing audio") { passTime(20); player.isPlaying && mini.iconButtons().isNotEmpty() }
        mini.iconButtons().first().click() // its play/pause button, before the close button
        // playWhenReady drops as soon as the pause is requested, before the player thread has
        // settled.
        waitUntil("paused") { !player.playWhenReady }
        // the player's own thread takes the pause a moment later: its position stands still from then on
        var at = -1L
        // at starts at -1, so the first round never matches. Each later round compares a reading
        // with the one taken 200 ms earlier, so the wait ends only when two readings 200 ms apart
        // are equal.
        waitUntil("the position standing") { val now = player.currentPosition; (now == at).also { at = now; passTime(200) } }
        passTime(1000)
        assertEquals(at, player.currentPosition)
        // Paused mid-play: past 0 and short of the tone's 10,000 ms.
        assertTrue(at in 1 until 10_000)
        waitUntil("the pause saved") { passTime(20); saved()?.state == MediaPlaybackInfo.State.Paused }
    }

    @Test
    fun theMiniPlayerFollowsTheAudioPlayedLast() {
        // a newer audio post (the seed's tone again) is played first, then the seed's older one
        signIn()
        val tone = java.net.URL(AppHost.server.url() + "/files/900").readBytes()
        val encore = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("headline", "The encore")
            .addFormDataPart("file", "encore.wav", tone.toRequestBody("audio/wav".toMediaType())).build()
        // Blocks on the IO dispatcher until the post exists, so the feed opened next includes it;
        // its returned id is kept.
        val encoreId = runBlocking(Dispatchers.IO) { GlobalContext.get().get<PostApi>().createAudioPost(100, encore) }.id
        val activity = openWithPlayer()
        activity.audioCard("The encore").itemView.findViewById<ImageView>(R.id.play).performClick()
        // The encore must be saved as current before the second tap, so the later 1004 check shows
        // that the save followed the newer tap.
        waitUntil("the encore saved") { passTime(100); saved()?.mediaId == encoreId }

        activity.audioCard().itemView.findViewById<ImageView>(R.id.play).performClick()
        val mini = activity.window.decorView.findViewById<View>(R.id.app_player)
        waitUntil("the mini player with the band") { passTime(100); "The band at the winter party" in mini.nodeTexts() }
        assertEquals(1004L, saved()?.mediaId)
    }

    @Test
    fun theStoryScreensFloatingPlayerShowsTheAudioPlayedInIt() {
        // The story screen's list also has the id newsList, so audioCard searches that screen.
        val card = audioCard("nav://story/10/101?title=Team%20Life")
        card.itemView.findViewById<ImageView>(R.id.play).performClick()
        val floating = card.itemView.rootView.findViewById<View>(R.id.app_player)
        waitUntil("the story's player with the audio") { passTime(20); "The band at the winter party" in floating.nodeTexts() }
    }
}

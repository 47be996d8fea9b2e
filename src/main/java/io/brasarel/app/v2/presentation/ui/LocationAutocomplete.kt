/*
 * Wraps the Places SDK so that typed text becomes plain-text city suggestions. setup must run
 * before any search, because the lazy client reads the stored Application on first use. A Session
 * passes queries through a one-slot channel into a flow. That flow runs each query against the
 * client with one shared session token.
 */
package io.brasarel.app.v2.presentation.ui

import android.app.Application
import android.util.Log
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.FirebaseOptions
import io.brasarel.sdk.BG
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object LocationAutocomplete {

    /**
     * Set by setup, and reading it earlier throws, so client must not be touched before setup.
     */
    private lateinit var app: Application
    private val client: PlacesClient by lazy { Places.createClient(app) }

    data class PlaceSuggestion(
        val fullText: String,
        val primaryText: String,
        val secondaryText: String,
    )

    /**
     * Turns the Task callbacks into a suspend call limited to cities: success resumes with the
     * mapped predictions, and failure resumes with the exception.
     */
    internal suspend fun searchPlaceSuggestions(
        sessionToken: AutocompleteSessionToken, query: String
    ): List<PlaceSuggestion> = suspendCoroutine { cont ->
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.CITIES)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
        client.findAutocompletePredictions(request)
            .addOnSuccessListener {
                Log.d(
                    "LocationAutocomplete",
                    "query: $query -> ${it.autocompletePredictions.size} predictions"
                )
                cont.resume(it.autocompletePredictions.map { prediction ->
                    prediction.toPlaceSuggestion()
                })
            }
            .addOnFailureListener { cont.resumeWithException(it) }
    }

    /**
     * Passing null as the style gives unstyled text, so only plain strings reach PlaceSuggestion.
     */
    private fun AutocompletePrediction.toPlaceSuggestion() = PlaceSuggestion(
        getFullText(null).toString(),
        getPrimaryText(null).toString(),
        getSecondaryText(null).toString(),
    )

    fun createSession() = Session()

    fun setup(app: Application) {
        this.app = app
        // Reads the API key from the Firebase options resource; the !! throws if those options
        // can't be built.
        Places.initialize(
            app, FirebaseOptions.fromResource(app)!!.apiKey
        )
    }

    class Session {

        /**
         * With capacity one, send suspends while a query waits unread, so queued queries wait
         * instead of being dropped.
         */
        private val query = Channel<String>(1)

        /**
         * Created once per Session, so every query in it shares one token.
         */
        private val token by lazy { AutocompleteSessionToken.newInstance() }

        /**
         * Built with consumeAsFlow, so it can be collected only once; a failed search is logged
         * and yields no predictions for that query only.
         */
        val predictions = query.consumeAsFlow()
            .map { inputText ->
                try {
                    searchPlaceSuggestions(token, inputText)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    emptyList<PlaceSuggestion>()
                }
            }
            .catch { exception -> exception.printStackTrace() }

        /**
         * Returns the launched Job at once; the send happens inside that coroutine.
         */
        fun search(query: String) = BG.launch { this@Session.query.send(query) }
    }
}

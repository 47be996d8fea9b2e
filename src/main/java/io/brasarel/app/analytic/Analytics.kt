/*
 * Collects analytics events and screen views and fans them out to registered trackers,
 * reflection-found subscriber methods and the Adjust tracker. init must run first: it adds the
 * Firebase tracker, registers the screen and session lifecycle callbacks, and only then builds the
 * subscriber map. Until then, trackEvent and the setters reach no tracker or subscriber.
 * trackEvent launches a coroutine that runs subscribers, updates the channel id, sends Adjust
 * sign-ups and finally passes the event to every tracker, while trackScreen and the setters run on
 * the caller's thread.
 */
package io.brasarel.app.analytic

import android.app.Application
import io.brasarel.adjust.AdjustTracker
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.core.Tracker
import io.brasarel.app.analytic.events.PostCommentEvent
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.analytic.events.SwitchChannelEvent
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.analytic.events.user.SignUpEvent
import io.brasarel.app.analytic.screens.ScreenView
import io.brasarel.app.analytic.trackers.FirebaseTracker
import io.kit.base.LOG
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 Analytics library
 */
object Analytics : KoinComponent {

    /**
     * Resolved through Koin on first access, so the Koin definition must exist before the first
     * login or sign-up event.
     */
    private val adjust: AdjustTracker by inject()

    /**
     * Filled only by init; each call to init appends another FirebaseTracker and registers the
     * lifecycle callbacks again.
     */
    private val trackers = mutableListOf<Tracker>()

    /**
     * Keys are exact event classes, because trackEvent looks up event::class; a subclass of
     * PostCommentEvent would not reach onPostComment.
     */
    private var subscribers = mapOf<KClass<*>, (Event) -> Unit>()

    private fun _init() {
        // Example: onPostComment carries @OnEvent(PostCommentEvent::class), giving the entry
        // PostCommentEvent::class to a lambda that invokes it on Analytics. groupBy lets several
        // methods share one event class, and all of them run for it.
        subscribers = Analytics::class.java.declaredMethods.asSequence()
            .filter { it.isAnnotationPresent(OnEvent::class.java) }
            .mapNotNull { method -> method.getAnnotation(OnEvent::class.java)?.let { it.clazz to method } }
            .groupBy({ it.first }, { it.second })
            .mapValues { { event: Event -> it.value.forEach { method -> method.invokeSafe(Analytics, event) } } }
    }

    /**
     * Reflection wraps a subscriber's exception, which is logged here and not rethrown, so the
     * remaining subscribers and the tracker calls in trackEvent still run.
     */
    private fun Method.invokeSafe(obj: Any?, vararg params: Any?) {
        try {
            invoke(obj, *params)
        } catch (e: Exception) {
            LOG.e("Analytics", "failed to invoke subscriber for ${name}", e)
        }
    }

    /**
     Initialize analytics with application context
     */
    fun init(app: Application) {
        trackers.add(FirebaseTracker(app))

        app.registerActivityLifecycleCallbacks(ScreenTracker())
        app.registerActivityLifecycleCallbacks(SessionTracker())

        // Built after the trackers exist, so subscribers such as onPostComment can already forward
        // user properties.
        _init()
    }

    @OnEvent(PostCommentEvent::class)
    fun onPostComment(event: PostCommentEvent) {
        // The event's content is ignored; any comment marks the user property
        // "retention_commented" as "yes" on every tracker.
        setUserProperty("retention_commented", "yes")
    }

    @OnEvent(SendReactionEvent::class)
    fun onPostReaction(event: SendReactionEvent) {
        setUserProperty("retention_reacted", "yes")
    }

    /**
     * Set active channel id
     */
    fun setChannelId(id: Long?) {
        // A null id is passed on to each tracker as is.
        trackers.forEach { it.setActiveChannelId(id) }
    }

    /**
     * Set active user id
     */
    fun setUserId(id: Long?) {
        trackers.forEach { it.setUserId(id) }
    }

    /**
     * Assign user property
     */
    fun setUserProperty(name: String, value: String?) {
        trackers.forEach { it.setUserProperty(name, value) }
    }

    /**
     * Dispatch all events to subscribers, trackers
     */
    fun trackEvent(event: Event) = GlobalScope.launch {
        // Dispatch event to subscribers of the [Event] type
        subscribers[event::class]?.invoke(event)

        // The channel id is updated before the trackers receive the switch event itself.
        if (event is SwitchChannelEvent) {
            setChannelId(event.channel.id)
        }

        // A non-demo login and a sign-up both become an Adjust SignUp event; demo logins and all
        // other event types send nothing to Adjust.
        when (event) {
            is LoginEvent -> if (!event.demo) {
                adjust.track(AdjustTracker.Event.SignUp())
            }
            is SignUpEvent -> adjust.track(AdjustTracker.Event.SignUp())
        }

        // Track event in all registered trackers
        trackers.forEach { it.track(event) }
    }

    /**
     * Track screen visibility
     */
    fun trackScreen(screenView: ScreenView) {
        // Runs synchronously, unlike trackEvent, which returns the Job of a coroutine launched on
        // GlobalScope's default dispatcher.
        trackers.forEach { it.track(screenView) }
    }

    /**
     * Marks a method of this object as a subscriber for events of type [clazz]
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnEvent(val clazz: KClass<out Event>)
}

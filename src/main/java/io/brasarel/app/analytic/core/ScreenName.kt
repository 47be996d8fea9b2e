package io.brasarel.app.analytic.core

/**
 * Marks an activity or fragment as a screen; ScreenTracker reports [name] when it resumes.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenName(val name: String)

package io.brasarel.app.common

/**
 * Read by ScreenConfigurationsUtil.apply: 1 adjust pan, 2 adjust resize (both hide the keyboard
 * at start), 3 adjust nothing.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SoftInputMode(val mode: Int)

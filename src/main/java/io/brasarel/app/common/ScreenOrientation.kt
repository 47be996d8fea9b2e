package io.brasarel.app.common

/**
 * Read by ScreenConfigurationsUtil.apply: 1 portrait, 2 landscape, 3 full sensor.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenOrientation(val orientation: Int = 1)

/*
 * Contract for views that show progress as a value out of a maximum.
 */
package io.brasarel.app.views

interface ContentProgress {
    fun setMax(max: Float)
    fun setProgress(progress: Float)
}

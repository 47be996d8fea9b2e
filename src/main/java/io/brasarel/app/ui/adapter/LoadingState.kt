/*
 * Single shared marker for a loading entry mixed into the feed items.
 */
package io.brasarel.app.ui.adapter

object LoadingState

/*
 * Load phases that LoadingState carries.
 */
package io.brasarel.sdk.paging

enum class State { Loading, Loaded, Error }

/*
 * Pairs a match flag with the named path values captured from a URI.
 */
package io.brasarel.app.ui.deeplinks

data class UriMatchResult(
  val matches: Boolean,
  val args: Map<String, String>
)

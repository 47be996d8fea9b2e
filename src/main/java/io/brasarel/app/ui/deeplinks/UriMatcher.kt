/*
 * Maps URIs to AppLink.Content by trying registered scheme-and-path patterns in registration
 * order. The first matching pattern whose block returns non-null wins; otherwise the result is
 * null.
 */
package io.brasarel.app.ui.deeplinks

import android.net.Uri

class UriMatcher(val host: String) {
  private val patterns = mutableMapOf<Pair<String, String>, (Map<String, String>) -> AppLink.Content?>()

  fun register(scheme: String, pattern: String, block: (Map<String, String>) -> AppLink.Content?) {
    patterns[Pair(scheme, pattern)] = block
  }

  fun match(uri: Uri): AppLink.Content? {
    for ((k, v) in patterns) {
      val (scheme, pattern) = k
      val block = v

      // takeIf returns the result itself only when it matches, so this branch runs only for
      // matches. A block that returns null lets the loop go on to the next pattern.
      when(val match = match(uri, scheme, pattern)) {
        match.takeIf { it.matches } -> {
          block(match.args)?.let {
            return it
          }
        }
      }
    }

    return null
  }

  private fun match(uri: Uri, scheme: String, pattern: String): UriMatchResult {
    if (scheme != uri.scheme) return UriMatchResult(false, mapOf())
    val path = uri.pathSegments
    // A segment starting with a colon captures the URI segment under its name without the colon.
    // For example, "channel/:id" against path /channel/42 gives {id=42}.
    val patternSegments = pattern.split("/")
    if (path.size != patternSegments.size) return UriMatchResult(false, mapOf())

    val args = mutableMapOf<String, String>()

    path.forEachIndexed { i, word ->
      val pw = patternSegments[i]
      when {
        pw.startsWith(":") -> {
          val sanitized = pw.drop(1)
          args[sanitized] = word
        }
        pw != word -> {
          return UriMatchResult(false, mapOf())
        }
      }
    }

    return UriMatchResult(true, args)
  }
}

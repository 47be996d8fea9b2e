/*
 * Treats a String-Boolean pair as optional text, yielding null when disabled.
 */
package io.brasarel.editor.api

val Pair<String, Boolean>.text: String
    get() = first

val Pair<String, Boolean>.enabled: Boolean
    get() = second

val Pair<String, Boolean>.value: String?
    get() = if (!enabled) null else text

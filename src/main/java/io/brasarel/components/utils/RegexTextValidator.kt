/*
 * Accepts text only when the entire string matches the given regex.
 */
package io.brasarel.components.utils

class RegexTextValidator(private val regex: Regex) : TextValidator {
  override fun isValid(text: String): Boolean = regex.matches(text)
}

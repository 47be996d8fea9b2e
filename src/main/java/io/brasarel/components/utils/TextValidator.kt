/*
 * Implementers supply isValid and get isNotValid as its negation.
 */
package io.brasarel.components.utils

interface TextValidator {
  fun isValid(text: String): Boolean
  fun isNotValid(text: String) = !isValid(text)
}

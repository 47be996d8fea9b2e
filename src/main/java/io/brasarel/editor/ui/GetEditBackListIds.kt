/*
 * Declares a callable that returns a list of integer ids and is invoked like a function.
 */
package io.brasarel.editor.ui

interface GetEditBackListIds {
  operator fun invoke(): List<Int>
}

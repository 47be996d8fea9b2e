/*
 * Gives each fragment its runtime class's simple name, so subclasses report their own name.
 */
package io.brasarel.app.extentions

import androidx.fragment.app.Fragment

val Fragment.SCREEN_NAME inline get() = this::class.java.simpleName

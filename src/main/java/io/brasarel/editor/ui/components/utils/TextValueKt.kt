/*
 * Overloads pick the TextValue variant by argument type: a String gives StringValue, an Int gives
 * ResValue.
 */
@file:JvmName("TextValueKt")

package io.brasarel.editor.ui.components.utils

import androidx.annotation.StringRes

fun TextValue(text: String) = TextValue.StringValue(text)
fun TextValue(@StringRes resId: Int) = TextValue.ResValue(resId)

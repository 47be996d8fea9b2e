/*
 * Exposes the view model's Application as a Context.
 */
package io.brasarel.app.utils

import android.content.Context
import androidx.lifecycle.AndroidViewModel

val AndroidViewModel.context: Context
    get() = getApplication()

/*
 * Adapts a plain function into a LiveData Observer, passing each emitted value, null included,
 * straight through.
 */
package io.brasarel.app.v2.presentation.ui.main

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}

package io.brasarel.app.ui

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

@Deprecated("")
abstract class BaseViewModel : ViewModel() {

    val ioScope = CoroutineScope(Dispatchers.IO)
    val uiScope = CoroutineScope(Dispatchers.Main)
    val supervisor: CompletableJob = Brasarel.Supervisor()

    override fun onCleared() {
        super.onCleared()
        // The supervisor's children are cancelled, and ioScope and uiScope are cancelled separately. The supervisor itself stays active, and
        // ioScope and uiScope are not tied to it.
        supervisor.cancelChildren()
        ioScope.cancel()
        uiScope.cancel()
    }

}

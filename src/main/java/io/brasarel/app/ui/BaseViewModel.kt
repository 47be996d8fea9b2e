package io.brasarel.app.ui

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

@Deprecated("")
abstract class BaseViewModel : ViewModel() {

    val ioScope = CoroutineScope(Dispatchers.IO)
    val uiScope = CoroutineScope(Dispatchers.Main)
    val supervisor: CompletableJob = Brasarel.Supervisor()

    override fun onCleared() {
        super.onCleared()
        // Only the supervisor's children are cancelled. The supervisor itself stays active, and
        // ioScope and uiScope are not tied to it.
        supervisor.cancelChildren()
    }

}

/*
 * Loads the device's media on the IO dispatcher and exposes it through LiveData. Callers run
 * loadMedia and observe media. Clearing the model cancels any load still running.
 */
package io.brasarel.media_picker.picker

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.brasarel.media_picker.IMedia
import io.brasarel.media_picker.MediaDataSource

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MediaPickerViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    private val job: CompletableJob = Job()
    /**
     * Work launched from this model runs on the IO dispatcher under the model's own job, so that
     * job can cancel it.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    private val dataSource = MediaDataSource(app)
    val media: MutableLiveData<List<IMedia>> = MutableLiveData()

    /**
     * Each call starts its own coroutine. postValue is used because this code runs off the main
     * thread.
     */
    fun loadMedia() = launch {
        media.postValue(dataSource.loadMedia())
    }

    override fun onCleared() {
        super.onCleared()

        // Only the children are cancelled, so the job stays active and later launches still run.
        job.cancelChildren()
    }
}

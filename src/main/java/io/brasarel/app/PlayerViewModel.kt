/*
 * Exposes the database's currently playing media row as LiveData, so screens follow playback
 * changes.
 */
package io.brasarel.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class PlayerViewModel : ViewModel(), KoinComponent {

    private val db: AppDatabase by inject()

    /**
     * Reading db here resolves the Koin injection as soon as the ViewModel is constructed.
     */
    val playbackInfo: LiveData<MediaPlaybackInfo?> =
        db.mediaPlaybackDao().currentlyPlaying().asLiveData()
}

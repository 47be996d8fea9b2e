package io.brasarel.editor.domain.models

import android.net.Uri

/**
 * Определяет единый интерфейс для всех типов медиа-файлов
 */
sealed class MediaFile {
    abstract val uri: Uri
    /**
     * Long, so sizes above Int.MAX_VALUE still fit.
     */
    abstract val size: Long
    abstract val name: String
}

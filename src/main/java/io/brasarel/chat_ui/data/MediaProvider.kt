/*
 * Turns a file into a content URI through AndroidX FileProvider, using the authority packageName
 * plus ".fileprovider".
 */
package io.brasarel.chat_ui.data

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun File.uriFromFileProvider(context: Context): Uri {
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", this)
}

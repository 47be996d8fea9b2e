/*
 * Declares a suspend image upload from a Uri that returns a Long.
 */
package io.brasarel.sdk.v2.domain.repos

import android.net.Uri

interface MediaRepository {

    suspend fun uploadImage(uri: Uri): Long
}

/*
 * Declares the repository contract for loading an in-app message, fetching one by id, and marking
 * it completed.
 */
package io.brasarel.iam.domain.repo

import io.brasarel.iam.domain.model.InAppMessage

import java.io.UnsupportedEncodingException

interface InAppMessageRepo {
    @Throws(UnsupportedEncodingException::class)
    suspend fun getInAppMessage(): InAppMessage
    fun getInAppMessageById(id: Long): InAppMessage?
    suspend fun setInAppMessageCompleted(id: Long)
}

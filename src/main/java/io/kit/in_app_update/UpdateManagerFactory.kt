/*
 * Builds a new UpdateManagerImpl bound to the given activity on each call.
 */
package io.kit.in_app_update

import androidx.appcompat.app.AppCompatActivity

class UpdateManagerFactory {
    fun create(activity: AppCompatActivity) = UpdateManagerImpl(activity)
}

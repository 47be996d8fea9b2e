/*
 * Always turns off Facebook SDK auto-initialization, then fully initializes the SDK only when the
 * FB_SDK_ENABLED build flag is set.
 */
package io.brasarel.app.core

import android.app.Application

import com.facebook.FacebookSdk

import io.brasarel.app.BuildConfig

object FacebookHelper {
    fun setup(app: Application) {
        FacebookSdk.setAutoInitEnabled(false);

        if (!BuildConfig.FB_SDK_ENABLED) {
            return
        }

        FacebookSdk.fullyInitialize();
    }
}

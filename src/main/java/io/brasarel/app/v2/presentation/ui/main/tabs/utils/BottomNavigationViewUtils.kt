/*
 * Helpers for tab menu entries: one loads a remote icon into a MenuItem, the other picks a tab
 * title for the device language.
 */
package io.brasarel.app.v2.presentation.ui.main.tabs.utils

import android.content.Context
import android.view.MenuItem
import androidx.annotation.StringRes
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.brasarel.app.R
import io.brasarel.sdk.domain.entity.Channel
import java.util.Locale

/**
 * Enqueues an asynchronous Coil request and swaps the icon only in onSuccess. Because onError is
 * empty, a failed load leaves the current icon as it was.
 */
fun MenuItem.loadIcon(context: Context, url: String?) {
    Coil.imageLoader(context).enqueue(ImageRequest
        .Builder(context)
        .data(url)
        .error(R.drawable.ic_launcher)
        .listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {}

            override fun onCancel(request: ImageRequest) {}

            override fun onError(request: ImageRequest, result: ErrorResult) {}

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                this@loadIcon.icon = result.drawable
            }
        }).build()
    )
}

fun Channel.Tab.title(context: Context): String {
    // Stories2 reuses the Stories label as its fallback.
    @StringRes val res = when (this) {
        is Channel.Tab.Chats -> R.string.label_menu_chats
        is Channel.Tab.Feed -> R.string.label_menu_feed
        is Channel.Tab.Pinned -> R.string.label_menu_pinned
        is Channel.Tab.Profile -> R.string.label_menu_notes
        is Channel.Tab.Stories -> R.string.label_menu_stories
        is Channel.Tab.Stories2 -> R.string.label_menu_stories
    }

    // Name keys are reduced to their language code, so a default locale of de_DE looks up "de". If
    // several keys share a language, the last one kept by mapKeys wins, and with no match the
    // string resource is used.
    val lang = Locale.getDefault().language
    return name
        .mapKeys { it.key.language }[lang] ?: context.getString(res)

}

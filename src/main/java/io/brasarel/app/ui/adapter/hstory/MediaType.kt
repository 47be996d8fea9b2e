package io.brasarel.app.ui.adapter.hstory

import io.brasarel.app.R as AppResources

enum class MediaType(val icon: Int) {
    Video(AppResources.drawable.h_post_ic_video),
    Audio(AppResources.drawable.h_post_ic_audio),
    Pdf(AppResources.drawable.h_post_ic_pdf),
    /**
     * Zero is never a valid Android resource id, so Other carries no icon.
     */
    Other(0)
}

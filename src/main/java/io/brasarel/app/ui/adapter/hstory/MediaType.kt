/*
 * Pairs each media kind with a drawable icon resource; Other holds 0 instead of a drawable.
 */
package io.brasarel.app.ui.adapter.hstory

import io.brasarel.app.R

enum class MediaType(val icon: Int) {
    Video(R.drawable.h_post_ic_video),
    Audio(R.drawable.h_post_ic_audio),
    Pdf(R.drawable.h_post_ic_pdf),
    Other(0)
}

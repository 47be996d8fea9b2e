package io.brasarel.app.ui.adapter.util

import android.annotation.SuppressLint
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import io.brasarel.app.databinding.ViewImageBinding
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.data.db.tables.PostTableMedia

@SuppressLint("SetTextI18n")
fun ViewImageBinding.setGallery(list: List<PostTableMedia.Image>) {
    // An empty list returns early and leaves every view unchanged.
    val image = list.firstOrNull() ?: return
    gallery.load(image.url)
    gallery.dimensionRatio(image.width, image.height)
    galleryCopyright.text = "\u00a9" + image.holder
    galleryCopyright.isGone = image.holder.isBlank()
    // The label always reads 1 of the total, e.g. "1/3", and it and its shadow show only for two
    // or more images.
    galleryCountLabel.text = "1/${list.size}"
    galleryCountLabel.isVisible = list.size > 1
    galleryCountShadow.isVisible = list.size > 1
}

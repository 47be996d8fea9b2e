/*
 * Turns domain enum values into Android string resource IDs, used as display labels on the profile
 * screen. Each function is a `when` expression with no `else` branch. Adding a value to `PostType`
 * or `DateRange` therefore stops compilation until it gets a label here.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile.utils

import androidx.annotation.StringRes
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.main.me.profile.models.DateRange
import io.brasarel.core.domain.enums.PostType

@StringRes
fun PostType.label(): Int {
    return when (this) {
        PostType.Article -> R.string.card_type_article
        PostType.Social -> R.string.card_type_social
        // `RichText` uses the posts label, not a resource named after itself.
        PostType.RichText -> R.string.card_type_posts
        PostType.Text -> R.string.card_type_text
        PostType.Gallery -> R.string.card_type_gallery
        PostType.Video -> R.string.card_type_video
        PostType.Audio -> R.string.card_type_audio
        PostType.Pdf -> R.string.card_type_pdf
        PostType.Thread -> R.string.card_type_thread
    }
}

@StringRes
fun DateRange.label():Int{
    return when(this){
        DateRange.AllTime -> R.string.profile_tab_posts_filter_date_all_time
        DateRange.Last24h -> R.string.profile_tab_posts_filter_date_last_24h
        DateRange.Last7Days -> R.string.profile_tab_posts_filter_date_last_7d
        DateRange.Last30Days -> R.string.profile_tab_posts_filter_date_last_30d
    }
}

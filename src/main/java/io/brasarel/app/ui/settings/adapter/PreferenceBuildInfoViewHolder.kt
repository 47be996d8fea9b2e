/*
 * Shows a row with the app name from resources and a fixed build label on a second line. The item
 * carries no data, so every bound row shows the same text.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.ItemPreferenceAppInfoBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceBuildInfoViewHolder(binding: ItemPreferenceAppInfoBinding)
    : PreferenceViewHolder<ItemPreferenceAppInfoBinding, Preference.BuildInfo>(binding) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceBuildInfoViewHolder(
                ItemPreferenceAppInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.BuildInfo) {
        // Text joined in code like this is what the suppressed SetTextI18n lint check reports. The
        // resource string comes first and the label follows a newline.
        binding.title.text = binding.title.context.getString(R.string.appstore_name) + "\n5437(5437)"
    }
}

/*
 * Shows a row with a switch tied to the boolean "settings.bio_auth" in the preferences named
 * "settings". Binding the row reads the saved value into the switch, and each toggle writes the
 * new value back at once.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import io.kit.base.android.prefs
import io.brasarel.app.databinding.ItemPreferenceBioAuthBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceBioAuthViewHolder(binding: ItemPreferenceBioAuthBinding)
    : PreferenceViewHolder<ItemPreferenceBioAuthBinding, Preference.BioAuth>(binding) {

    companion object {
        /**
         * The cast succeeds because generic types are erased at runtime. It stays correct only
         * while the adapter gives this holder BioAuth items.
         */
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceBioAuthViewHolder(
                ItemPreferenceBioAuthBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    /**
     * Looked up on the first bind and reused by every later bind of this holder.
     */
    private val prefs by lazy { itemView.context.prefs("settings") }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.BioAuth) {
        // A missing key reads as true. The state is set before this bind's listener is attached,
        // so this assignment does not pass through that listener.
        binding.notificationSwitch.isChecked = prefs.getBoolean("settings.bio_auth", true)
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.edit {
                putBoolean("settings.bio_auth", isChecked)
            }
        }
    }
}

/*
 * Shows a row with an email preference's title. A tap asks the intents helper to compose a message
 * to the item's address, using the item's subject and body.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.brasarel.app.databinding.ItemPreferenceEmailBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceEmailViewHolder(binding: ItemPreferenceEmailBinding)
    : PreferenceViewHolder<ItemPreferenceEmailBinding, Preference.Email>(binding) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceEmailViewHolder(
                ItemPreferenceEmailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.Email) {
        binding.title.text = item.title
        // The click lambda captures the bound item. A rebind replaces the listener, so taps always
        // use the fields of the latest item.
        binding.root.setOnClickListener {
            // it is the clicked view, and its context is used to start the compose action.
            it.context
                .intents
                .composeEmail(item.email, item.subject, item.body)
        }
    }
}

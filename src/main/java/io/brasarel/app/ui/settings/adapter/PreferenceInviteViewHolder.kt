/*
 * Shows a row for inviting friends. A tap builds an invite message and passes it to the share-text
 * helper. The item carries no data, and bind sets no text, so the row's visible content comes from
 * its layout.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.ItemPreferenceInviteBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.extentions.shareText
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceInviteViewHolder(binding: ItemPreferenceInviteBinding)
    : PreferenceViewHolder<ItemPreferenceInviteBinding, Preference.InviteFriends>(binding) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceInviteViewHolder(
                ItemPreferenceInviteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.InviteFriends) {
        binding.root.setOnClickListener {
            // The message is built at click time from the current context's string resource. The
            // download link goes on its own line after the localized text.
            val message = itemView.context.getString(R.string.invite_message_text) + "\nhttps://invite.example/app-download"

            // itemView is the same view that was clicked, so its context matches the one the click
            // came from.
            itemView.context
                .intents
                .shareText(message)
        }
    }
}

/*
 * Shows a row with a titled link. A tap opens the phone dialer with the number filled in
 * (ACTION_DIAL does not place the call) or navigates to a deeplink screen, depending on the link's
 * prefix.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import io.brasarel.app.databinding.ItemPreferenceLinkBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference
import io.brasarel.navigation.Deeplinks

class PreferenceLinkViewHolder(binding: ItemPreferenceLinkBinding)
    : PreferenceViewHolder<ItemPreferenceLinkBinding, Preference.Link>(binding) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceLinkViewHolder(
                ItemPreferenceLinkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.Link) {
        // Only the title is shown; the link itself stays hidden until the tap.
        binding.title.text = item.title
        // Title and link both go to Deeplinks.OpenLink. findNavController throws if no ancestor of
        // the row has a NavController.
        binding.root.setOnClickListener {
            // The check is case-sensitive. "tel:123" opens the dialer, while "TEL:123" or any
            // other string takes the deeplink branch.
            if(item.link.startsWith("tel:")) {
                // Tel to phone
                itemView.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(item.link)))
            } else {
                // Other links
                it.findNavController().navigate(Deeplinks.OpenLink(item.title, item.link))
            }
        }
    }
}

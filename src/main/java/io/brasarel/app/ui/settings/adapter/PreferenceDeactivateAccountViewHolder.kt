/*
 * Shows a row for the deactivate-account action. The adapter's callback passes through create into
 * the holder, and a tap invokes it. What the tap leads to is decided entirely by whoever supplied
 * the callback.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.ItemPreferenceDeactivateBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceDeactivateAccountViewHolder(
    binding: ItemPreferenceDeactivateBinding,
    private val onDeactivateAccount: () -> Unit
)
    : PreferenceViewHolder<ItemPreferenceDeactivateBinding, Preference.DeactivateAccount>(binding) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun create(
            parent: ViewGroup,
            onDeactivateAccount: () -> Unit
        ): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceDeactivateAccountViewHolder(
                ItemPreferenceDeactivateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onDeactivateAccount
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.DeactivateAccount) {
        // The title comes from a fixed string resource, not from the item.
        binding.title.setText(R.string.settings_deactivate_account)
        // The listener is set on each bind and replaces the previous one, so one tap fires the
        // callback once.
        binding.root.setOnClickListener { onDeactivateAccount.invoke() }
    }
}

/*
 * Shows a notifications preference row whose switch mirrors the system-level setting for this app;
 * tapping the row opens the system notification settings instead of toggling anything locally.
 * create inflates the binding and casts the holder to the generic base type, so an adapter can
 * hold mixed preference holders.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import io.kit.base.extentions.openNotificationsSettings
import io.brasarel.app.databinding.ItemPreferenceNotificationsBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

class PreferenceNotificationsViewHolder(
    binding: ItemPreferenceNotificationsBinding
) : PreferenceViewHolder<ItemPreferenceNotificationsBinding, Preference.Notification>(binding) {

    @SuppressLint("SetTextI18n")
    override fun bind(item: Preference.Notification) {
        // The state is read only at bind time, so the switch changes only when the row is bound
        // again.
        binding.notificationSwitch.isChecked = NotificationManagerCompat.from(itemView.context).areNotificationsEnabled()
        // Without this, the switch would flip its own checked state without changing the system
        // setting.
        binding.notificationSwitch.isClickable = false
        binding.root.setOnClickListener {
            it.context.openNotificationsSettings()
        }
    }

    companion object {
        /**
         * The cast is unchecked, so bind must only receive Preference.Notification items, or it
         * throws ClassCastException at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        fun create(parent: ViewGroup): PreferenceViewHolder<ViewBinding, Preference> {
            return PreferenceNotificationsViewHolder(
                ItemPreferenceNotificationsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false,
                )
            ) as PreferenceViewHolder<ViewBinding, Preference>
        }
    }
}

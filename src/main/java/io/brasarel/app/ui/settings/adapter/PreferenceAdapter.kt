/*
 * Shows a settings list in a RecyclerView in which each Preference subtype gets its own row layout
 * and view holder. submitData replaces the held list. getItemViewType turns each item into an
 * integer code, and onCreateViewHolder turns that code back into the matching holder's create
 * factory. onBindViewHolder then hands the item at that position to the holder. The two when
 * blocks must stay in step, because each holder treats its item as the subtype its code stands
 * for.
 */
package io.brasarel.app.ui.settings.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

/**
 * Only the deactivate-account holder receives this callback; no other row uses it.
 */
class PreferenceAdapter(private val onDeactivateAccount: () -> Unit)
    : RecyclerView.Adapter<PreferenceViewHolder<ViewBinding, Preference>>() {

    companion object {
        private const val TYPE_EMAIL = 1
        private const val TYPE_LINK = 2
        private const val TYPE_BUILD_INFO = 3
        private const val TYPE_DEACTIVATE_ACCOUNT = 4
        private const val TYPE_INVITE = 5
        private const val TYPE_NOTIFICATIONS = 6
        private const val TYPE_CHANNEL_NOTIFICATIONS = 7
        private const val TYPE_BIO_AUTH = 8
    }

    /**
     * Owned by the adapter and changed only by submitData, so positions index straight into it.
     */
    private val data = ArrayList<Preference>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when expression has no else branch, so it compiles only while it covers every
        // Preference subtype.
        return when (data[position]) {
            is Preference.Email -> TYPE_EMAIL
            is Preference.Link -> TYPE_LINK
            Preference.BuildInfo -> TYPE_BUILD_INFO
            Preference.DeactivateAccount -> TYPE_DEACTIVATE_ACCOUNT
            Preference.InviteFriends -> TYPE_INVITE
            Preference.Notification -> TYPE_NOTIFICATIONS
            is Preference.ChannelNotifications -> TYPE_CHANNEL_NOTIFICATIONS
            Preference.BioAuth -> TYPE_BIO_AUTH
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(items: List<Preference>) {
        // Clearing first means an empty list leaves zero rows. The whole list is then redrawn with
        // no per-item diffing.
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder<ViewBinding, Preference>, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreferenceViewHolder<ViewBinding, Preference> {
        return when(viewType) {
            TYPE_EMAIL -> PreferenceEmailViewHolder.create(parent)
            TYPE_LINK -> PreferenceLinkViewHolder.create(parent)
            TYPE_BUILD_INFO -> PreferenceBuildInfoViewHolder.create(parent)
            TYPE_DEACTIVATE_ACCOUNT -> PreferenceDeactivateAccountViewHolder.create(parent, onDeactivateAccount)
            TYPE_INVITE -> PreferenceInviteViewHolder.create(parent)
            TYPE_NOTIFICATIONS -> PreferenceNotificationsViewHolder.create(parent)
            TYPE_CHANNEL_NOTIFICATIONS -> PreferenceChannelsNotificationsViewHolder.create(parent)
            TYPE_BIO_AUTH -> PreferenceBioAuthViewHolder.create(parent)
            else -> error("Unknown view type")
        }
    }

}

/*
 * Activity where a user turns push notifications for one chat fully on or off with two radio
 * options. The chat id and the starting state arrive as intent extras written by launch, and
 * pushEnabled reads them until a successful save replaces the value in memory. Save is enabled
 * only while the selection differs from that value. Pressing Save sends the change through
 * Brasarel.messaging behind a blocking wait dialog.
 */
package io.brasarel.chat_ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.kit.base.then
import io.kit.base.extentions.toast
import io.brasarel.chat_ui.databinding.ActivityChatPushSettingsBinding
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.Job

internal class ChatNotificationsSettings : AppCompatActivity() {

    private lateinit var binding: ActivityChatPushSettingsBinding

    //region [private] extras
    private var pushEnabled: Boolean
        get() = if (_pushEnabled != null) _pushEnabled!!
        else extras_push_enabled
        set(value) {
            _pushEnabled = value
        }
    /**
     * Null until a save succeeds; the setter only fills this and leaves the intent extras
     * unchanged.
     */
    private var _pushEnabled: Boolean? = null
    //endregion

    //region actions
    private fun saveChanges(pushEnabled: Boolean) {
        withProgress {
            Brasarel.messaging.togglePushNotifications(chatId, pushEnabled)
            // This is reached only if togglePushNotifications did not throw, so local state changes
            // only after success.
            this.pushEnabled = pushEnabled
            // The selection now matches the saved value, so there is nothing left to save.
            binding.toolbar.menu?.findItem(R.id.menu_save)?.isEnabled = false
        }
    }
    /**
     * Runs block once the activity is at least started, under a wait dialog that cannot be
     * cancelled; any Exception becomes a generic error toast, and finally dismisses the dialog
     * whatever happens.
     */
    private fun withProgress(block: suspend () -> Unit): Job =
        lifecycleScope.launchWhenStarted {
            val waitDialog = MaterialAlertDialogBuilder(this@ChatNotificationsSettings)
                .setMessage(R.string.brasarel_dialog_wait)
                .setCancelable(false)
                .create()
            waitDialog.show()
            try { block() }
            catch (ex: Exception) { toast(R.string.error_unknown_error) }
            finally { waitDialog.dismiss()}
        }
    //endregion

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        if (resources.getBoolean(R.bool.portrait_only))
            // Applied before super.onCreate; runCatching drops any failure so the activity still
            // opens.
            runCatching { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}
        super.onCreate(savedInstanceState)
        binding = ActivityChatPushSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.options.check(
            if (pushEnabled) binding.optionReceiveAll.id
            else binding.optionReceiveNone.id
        )
        // Attached after the initial check so that setup does not touch the menu; e.g. a saved
        // value of true with None picked gives true != false, which enables Save.
        binding.options.setOnCheckedChangeListener { _, _ ->
            binding.toolbar.menu?.findItem(R.id.menu_save)
                ?.isEnabled = binding.optionReceiveAll.isChecked != pushEnabled
        }
        binding.toolbar.inflateMenu(R.menu.menu_chat_push_settings)
        binding.toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        // Saves whichever option is checked now; the returned Job is not kept.
        item.itemId == R.id.menu_save ->
            saveChanges(binding.optionReceiveAll.isChecked).then(true)
        else -> super.onOptionsItemSelected(item)
    }
    //endregion

    companion object {
        val ChatNotificationsSettings.chatId: Long
            get() = intent?.extras?.getLong("chat_id") ?: -1L

        var ChatNotificationsSettings.extras_push_enabled: Boolean
            get() = intent?.extras?.getBoolean("push_enabled") ?: true
            set(value) {
                intent?.extras?.putBoolean("push_enabled", value)
            }

        /**
         * Writes the two extras that chatId and extras_push_enabled read back.
         */
        fun launch(context: Context, chatId: Long, enabled: Boolean) =
            context.startActivity(Intent(context, ChatNotificationsSettings::class.java).apply {
                putExtras(bundleOf(
                    "chat_id" to chatId,
                    "push_enabled" to enabled
                ))
            })
    }
}

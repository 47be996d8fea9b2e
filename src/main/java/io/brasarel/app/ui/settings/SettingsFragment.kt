/*
 * Shows the settings screen: a toolbar with an optional logout menu item and a list of preference
 * rows fed by the view model. User actions such as logout and account deactivation go to the view
 * model, which replies through events handled here. An OIDC sign-out event launches an external
 * activity, and its result then calls processLogout. The observers use viewLifecycleOwner, so they
 * stop when the view is destroyed.
 */
package io.brasarel.app.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentSettingsBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.settings.adapter.PreferenceAdapter
import io.brasarel.app.v2.presentation.ui.settings.StickyFooterItemDecoration
import io.brasarel.auth.oidc.OIDCSignOutContract
import io.brasarel.base.arch.BaseFragment

class SettingsFragment :
        BaseFragment<FragmentSettingsBinding, SettingsViewModel, SettingsEvent>(
                FragmentSettingsBinding::inflate
        ) {

    private val args: SettingsFragmentArgs by navArgs()

    override val viewModel: SettingsViewModel by viewModels()

    /**
     * The adapter is built once per fragment instance, so it outlives any recreated view; only the
     * deactivation callback is passed in.
     */
    private val adapter: PreferenceAdapter = PreferenceAdapter(::onDeactivateAccountClick)

    /**
     * The launcher is registered during field initialization, as the Activity Result API requires.
     * The result is ignored, so processLogout runs whatever the sign-out activity returns.
     */
    private val oidcSignOutContract = registerForActivityResult(OIDCSignOutContract()) {
        viewModel.processLogout()
    }

    override fun handleEvent(event: SettingsEvent) {
        // Events other than these two are ignored by this fragment.
        when (event) {
            is SettingsEvent.SignOutFromOIDC -> oidcSignOutContract.launch(event.intent)
            SettingsEvent.ShowProgress -> Alerts.waiting(requireContext(), false).show()
            else -> {}
        }
    }

    override fun onReady(savedInstanceState: Bundle?) {
        setupToolbar()
        setupPreferences()
    }

    private fun onDeactivateAccountClick() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.deactivate_account_popup_title)
                .setMessage(R.string.deactivate_account_popup_message)
                .setNegativeButton(R.string.action_cancel) { di, _ -> di.dismiss() }
                .setPositiveButton(R.string.action_yes) { di, _ ->
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        Alerts.showLoading(this@SettingsFragment)
                        viewModel.deactivateAccount()
                        di.dismiss()
                    }
                }.create().show()
    }

    private fun setupPreferences() {
        binding.settingsList.adapter = adapter
        binding.settingsList.layoutManager = LinearLayoutManager(requireContext())
        binding.settingsList.addItemDecoration(StickyFooterItemDecoration())

        // Each emission replaces the adapter's whole data set.
        viewModel.prefs.observe(viewLifecycleOwner) {
            adapter.submitData(it)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setOnMenuItemClickListener { handleMenuOption(it) }
        viewModel.isUserDemo.observe(viewLifecycleOwner) { isDemoUser ->
            binding.toolbar.menu.clear()
            if (!isDemoUser && args.logoutEnabled) {
                val menuInflater = requireActivity().menuInflater
                menuInflater.inflate(R.menu.menu_settings_logout, binding.toolbar.menu)
            }
        }
    }

    private fun handleMenuOption(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_logout -> viewModel.logout()
        }
        // Every click is reported as handled, including ids other than menu_logout.
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()

        // Rebind every preference row when the screen becomes visible again
        adapter.notifyDataSetChanged()
    }
}

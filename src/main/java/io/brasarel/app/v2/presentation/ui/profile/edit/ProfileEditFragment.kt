/*
 * Edits the signed-in user's profile in a full-screen dialog. Tapping a field label opens a prompt
 * prefilled from the view model's current user, and the trimmed answer goes to the matching update
 * method. The avatar is chosen with the system content picker. The user stream repaints every
 * field, and the hasChanges stream enables confirm, which calls updateProfile and dismisses the
 * dialog on success.
 */
package io.brasarel.app.v2.presentation.ui.profile.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.databinding.FragmentProfileEditBinding
import io.brasarel.app.v2.entities.User
import io.brasarel.app.views.Label
import kotlinx.coroutines.launch

/**
 * Full-screen dialog that edits the signed-in user's profile: avatar, name, bio, contact and work
 * fields, location and social links. Each field opens a text prompt; edits are held by
 * [ProfileEditViewModel] and saved together with the confirm button.
 */
class ProfileEditFragment : DialogFragment() {

    private val viewModel: ProfileEditViewModel by viewModels()
    private var _binding: FragmentProfileEditBinding? = null
    private val binding get() = _binding!!

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment starts. A null uri, as from a cancelled picker, changes nothing.
     */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { viewModel.updateUserAvatar(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the full-screen theme to
        // apply.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.changeUserAvatar.setOnClickListener { pickAvatar.launch("image/*") }
        binding.userAvatar.setOnClickListener { pickAvatar.launch("image/*") }

        // Each label gets a reader for its current value and the view-model setter that takes the
        // new value.
        binding.userName.edit({ it.name }, viewModel::updateUserName)
        binding.userBio.edit({ it.bio }, viewModel::updateUserBio)
        binding.userPhone.edit({ it.phone }, viewModel::updateUserPhone)
        binding.userPosition.edit({ it.position }, viewModel::updateUserPosition)
        binding.userDepartment.edit({ it.department }, viewModel::updateUserDepartment)
        binding.userLocation.edit({ it.location.text }, viewModel::updateUserLocation)
        binding.userLinksFacebook.edit({ it.links.facebook }, viewModel::updateUserFacebookHandle)
        binding.userLinksInstagram.edit({ it.links.instagram }, viewModel::updateUserInstagramHandle)
        binding.userLinksLinkedIn.edit({ it.links.linkedin }, viewModel::updateUserLinkedInHandle)
        binding.userLinksSnapchat.edit({ it.links.snapchat }, viewModel::updateUserSnapchatHandle)
        binding.userLinksTiktok.edit({ it.links.tiktok }, viewModel::updateUserTiktokHandle)
        binding.userLinksTwitter.edit({ it.links.twitter }, viewModel::updateUserTwitterHandle)
        binding.userLinksYoutube.edit({ it.links.youtube }, viewModel::updateUserYoutubeHandle)
        // The e-mail is the account's identity and is shown only.
        binding.userEmail.isEnabled = false

        viewModel.user.observe(viewLifecycleOwner) { user -> user?.let { show(it) } }
        // A null hasChanges counts as no changes.
        viewModel.hasChanges.observe(viewLifecycleOwner) { binding.btnConfirm.isEnabled = it == true }

        binding.btnConfirm.setOnClickListener {
            // The button is disabled while the save runs, so repeated taps cannot start a second
            // save. It is enabled again only when updateProfile throws.
            binding.btnConfirm.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    viewModel.updateProfile()
                    // dismissAllowingStateLoss still closes the dialog if the save finishes after
                    // the fragment's state was saved.
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    binding.btnConfirm.isEnabled = true
                    // Falls back to the exception's toString when it has no localized message.
                    Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Writes every field from the given user, so each emission replaces all that is shown.
     */
    private fun show(user: User) = with(binding) {
        userAvatar.loadCircleAvatar(user.name, user.avatar)
        userName.setText(user.name)
        userEmail.setText(user.email)
        userBio.setText(user.bio)
        userPhone.setText(user.phone)
        userPosition.setText(user.position)
        userDepartment.setText(user.department)
        userLocation.setText(user.location.text)
        userLinksFacebook.setText(user.links.facebook)
        userLinksInstagram.setText(user.links.instagram)
        userLinksLinkedIn.setText(user.links.linkedin)
        userLinksSnapchat.setText(user.links.snapchat)
        userLinksTiktok.setText(user.links.tiktok)
        userLinksTwitter.setText(user.links.twitter)
        userLinksYoutube.setText(user.links.youtube)
    }

    /** A tap on the label asks for a new value, prefilled with the current one. */
    private fun Label.edit(current: (User) -> String?, update: (String) -> Unit) {
        setOnClickListener {
            val input = EditText(requireContext()).apply {
                // The prefill is read when the label is tapped, so it follows later updates of
                // user. With no user yet, the prompt starts empty, and the cursor goes to the end
                // of the text.
                setText(viewModel.user.value?.let(current).orEmpty())
                setSelection(text.length)
            }
            // Cancel closes the prompt without a call. OK trims the input, so "  Sales " reaches
            // update as "Sales".
            AlertDialog.Builder(requireContext())
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ -> update(input.text.toString().trim()) }
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, while the avatar launcher stays registered for
        // the fragment's lifetime.
        _binding = null
    }

    companion object {
        fun show(fm: FragmentManager) {
            ProfileEditFragment().show(fm, "ProfileEditFragment")
        }
    }
}

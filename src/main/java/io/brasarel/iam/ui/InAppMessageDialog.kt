/*
 * Shows one in-app message as a themed dialog card, looking it up by the navigation argument aimId
 * through the view model. setupUI fills in the image or logo, the title, the message and their
 * colors, and up to two action buttons. A click on either button runs handleAction, which closes
 * the dialog, opens a browser, navigates to a deeplink or starts a share chooser, and then sends
 * an analytics event through track. Whether the dialog closes from code or the user cancels it,
 * the message is looked up again and marked complete through the view model.
 */
package io.brasarel.iam.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import coil.load

import io.brasarel.analytics.InAppMessageEvent
import io.brasarel.analytics.UserEventTracker
import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.ui.databinding.IamDialogInAppMessageBinding
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.LinkHelper
import io.brasarel.navigation.intents

import org.koin.android.ext.android.inject

class InAppMessageDialog : AppCompatDialogFragment(R.layout.iam_dialog_in_app_message) {

    /**
     * Supplies the dialog style the fragment applies when it builds its dialog.
     */
    override fun getTheme(): Int {
        return R.style.InAppMessage_Dialog
    }

    private val binding by viewBinding(IamDialogInAppMessageBinding::bind)
    private val args by navArgs<InAppMessageDialogArgs>()
    /**
     * viewModels() scopes the view model to this fragment, so dismiss and onCancel reach the same
     * instance that setupUI used.
     */
    private val viewModel: InAppMessageDialogViewModel by viewModels()
    private val tracker: UserEventTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widgets are filled only here, once the view exists, because the binding reads from that
        // view.
        setupUI()
    }

    /**
     * Every branch ends in dismiss(), so any button click leads to the message being marked
     * complete.
     */
    private fun handleAction(action: InAppMessage.Action) {
        when (action) {
            is InAppMessage.Action.Cancel -> dismiss()
            is InAppMessage.Action.OpenUrl -> {
                // URLs that LinkHelper.isExternal accepts go to the browser; any other URL stays
                // inside the app as an OpenLink deeplink on the navigation graph.
                if (LinkHelper.isExternal(action.url)) {
                    requireActivity().intents.openBrowser(action.url.toUri())
                } else {
                    findNavController().navigate(Deeplinks.OpenLink(url = action.url))
                }
                dismiss()
            }
            is InAppMessage.Action.OpenUrlExternal -> {
                requireActivity().intents.openBrowser(action.url.toUri())
                dismiss()
            }
            is InAppMessage.Action.Share -> {
                // Shares the link as text through the system chooser, so the user picks the target
                // app.
                ShareCompat.IntentBuilder(requireContext())
                    .setType("text/*")
                    .setText(action.link)
                    .startChooser()
                dismiss()
            }
        }
    }

    private fun setupUI() {
        // When the view model has no message for the id, the dialog closes before any widget is
        // touched.
        val inAppMessage = viewModel.getInAppMessage(args.aimId) ?: run { dismiss(); return }

        binding.card.setCardBackgroundColor(inAppMessage.backgroundColor)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.image.load(inAppMessage.image?.url)
        binding.image.isVisible = inAppMessage.image != null
        // Reassigning layoutParams is what makes the view apply the changed ratio. An image 1200
        // wide and 600 high gives "1200:600", so its height is half its width. With no image the
        // ratio is "16:9", although the image is hidden and the logo is shown.
        binding.image.layoutParams = (binding.image.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = inAppMessage.image?.let { "${it.width}:${it.height}" } ?: "16:9"
        }
        binding.logo.isVisible = inAppMessage.image == null
        binding.title.text = inAppMessage.title
        binding.title.setTextColor(inAppMessage.titleColor)
        binding.message.text = inAppMessage.message
        binding.message.setTextColor(inAppMessage.messageColor)

        // A button is made visible and wired only when its action exists; otherwise its layout
        // state is left as it is. background?.setTint skips tinting when the button has no
        // background drawable.
        inAppMessage.primaryAction?.let { action ->
            binding.btnPrimary.isVisible = true
            binding.btnPrimary.text = action.title
            binding.btnPrimary.setTextColor(action.textColor)
            binding.btnPrimary.background?.setTint(action.backgroundColor)
            binding.btnPrimary.setOnClickListener {
                handleAction(action.action)
                // The event is recorded after handleAction, so it is sent even though dismissal
                // has already begun.
                track(inAppMessage, InAppMessageEvent.UserAction.Primary)
            }
        }
        inAppMessage.secondaryAction?.let { action ->
            binding.btnSecondary.isVisible = true
            binding.btnSecondary.text = action.title
            binding.btnSecondary.setTextColor(action.textColor)
            binding.btnSecondary.background?.setTint(action.backgroundColor)
            binding.btnSecondary.setOnClickListener {
                handleAction(action.action)
                track(inAppMessage, InAppMessageEvent.UserAction.Secondary)
            }
        }
    }

    private fun track(iam: InAppMessage, userAction: InAppMessageEvent.UserAction) {
        // Every event describes both actions, not only the clicked one. A missing action is
        // reported as Close with no link, and Share as Other with no link. For example, a primary
        // OpenUrl with no secondary gives primary Link with its url and secondary Close with null.
        val (primaryType, primaryLink) = when (val action = iam.primaryAction?.action) {
            is InAppMessage.Action.Cancel -> InAppMessageEvent.ActionType.Close to null
            is InAppMessage.Action.OpenUrl -> InAppMessageEvent.ActionType.Link to action.url
            is InAppMessage.Action.OpenUrlExternal -> InAppMessageEvent.ActionType.Link to action.url
            is InAppMessage.Action.Share -> InAppMessageEvent.ActionType.Other to null
            null -> InAppMessageEvent.ActionType.Close to null
        }
        val (secondaryType, secondaryLink) = when (val action = iam.secondaryAction?.action) {
            is InAppMessage.Action.Cancel -> InAppMessageEvent.ActionType.Close to null
            is InAppMessage.Action.OpenUrl -> InAppMessageEvent.ActionType.Link to action.url
            is InAppMessage.Action.OpenUrlExternal -> InAppMessageEvent.ActionType.Link to action.url
            is InAppMessage.Action.Share -> InAppMessageEvent.ActionType.Other to null
            null -> InAppMessageEvent.ActionType.Close to null
        }
        // The event is sent under its own event name, with its fields packed into a bundle by
        // toBundle.
        InAppMessageEvent(
            id = iam.id,
            title = iam.title,
            message = iam.message,
            primary = primaryType,
            primaryExtra = primaryLink,
            secondary = secondaryType,
            secondaryExtra = secondaryLink,
            action = userAction,
        ).also { tracker.track(it.event, it.toBundle()) }
    }

    /**
     * Every close path ends here or in onCancel, so the message is marked complete however the
     * dialog closes. If it can't be loaded again, nothing is marked.
     */
    override fun dismiss() {
        // super.dismiss() runs first, so the dialog closes even when the lookup below returns
        // null.
        super.dismiss()
        val inAppMessage = viewModel.getInAppMessage(args.aimId) ?: return
        viewModel.setInAppMessageComplete(inAppMessage.id)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back presses and taps outside the card cancel the dialog without calling dismiss(), so
        // the message is marked complete here as well.
        super.onCancel(dialog)
        val inAppMessage = viewModel.getInAppMessage(args.aimId) ?: return
        viewModel.setInAppMessageComplete(inAppMessage.id)
    }
}

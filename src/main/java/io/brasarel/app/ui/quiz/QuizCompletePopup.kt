/*
 * Shows a quiz result dialog with an image, title, message and one primary button, all taken from
 * a Configuration passed through the fragment arguments. A Configuration can be parsed from JSON
 * with fromString. The primary button's action string is either parsed as an open-chat link or
 * simply closes the dialog. Every close path goes through dismiss, which then runs the complete
 * callback.
 */
package io.brasarel.app.ui.quiz

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.annotations.SerializedName
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.databinding.DialogCompleteQuizResultBinding
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.network.util.Json
import kotlinx.parcelize.Parcelize
import java.net.URLDecoder

class QuizCompletePopup : AppDialogFragment(R.layout.dialog_complete_quiz_result, R.style.Dialog_QuizResult) {

	companion object {

		/**
		 * The config goes into the arguments under "config", and complete is set before show, so
		 * the first dismiss already reaches the caller's callback.
		 */
		fun show(activity: FragmentActivity, config: Configuration, complete: () -> Unit): AppDialogFragment {
			val popup = QuizCompletePopup()
			popup.arguments = bundleOf("config" to config)
			popup.complete = complete
			popup.show(activity.supportFragmentManager, null)
			return popup
		}
	}

	private val binding by viewBinding(DialogCompleteQuizResultBinding::bind)
	private var complete: () -> Unit = {}
	/**
	 * Read lazily on first use in setupUI; the !! throws if the arguments lack a "config"
	 * Parcelable.
	 */
	private val config by lazy { requireArguments().getParcelable<Configuration>("config")!! }

	private fun handleAction(action: String) {
		if (action.startsWith("action://open-chat")) {
			openChat(query(action))
			return
		}
		dismiss()
	}

	/**
	 * Missing or non-numeric ids become null; the dialog is dismissed and the map logged whether
	 * or not both ids parse.
	 */
	private fun openChat(query: Map<String, String>) {
		val channelId = query["channelId"]?.toLongOrNull()
		val chatId = query["chatId"]?.toLongOrNull()

		if (channelId != null && chatId != null) {
			toast("in development")
		}
		dismiss()

		val values = mapOf(
			"channelId" to channelId,
			"chatId" to chatId
		)
		values.pretty().printToLog("IAM")
	}

	// Parses the part after "?" into URL-decoded key/value pairs (a value that does not decode stays
	// as sent), skipping incomplete ones
	private fun query(str: String): Map<String, String> {
		val from = str.substring(str.indexOf("?") + 1)
		return from.split("&").map { it.split("=") }
			.filter { it.size == 2 && it[0].isNotEmpty() && it[1].isNotEmpty() }
			.map { it[0] to runCatching { URLDecoder.decode(it[1], "utf-8") }.getOrDefault(it[1]) }
			.toMap()
	}

	/**
	 * complete runs after super.dismiss, so the callback fires on every close path routed through
	 * here.
	 */
	override fun dismiss() {
		super.dismiss()
		complete()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUI(view)
	}

	private fun setupUI(root: View) {
		root.setOnClickListener { dismiss() }

		// An empty listener consumes taps on the card so they do not reach the root's dismiss
		// listener.
		binding.card.setOnClickListener {}
		binding.btnCancel.setOnClickListener { dismiss() }

		val image = binding.image
		Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(config.image.url).target(image).build())

		binding.image.visibility = View.VISIBLE
		// Sizes the view from the config's width and height, independent of when the asynchronous
		// load completes.
		image.dimensionRatio(config.image.width, config.image.height)

		binding.title.text = config.title
		binding.message.text = config.message

		val action = config.action
		binding.btnPrimary.visibility = View.VISIBLE
		binding.btnPrimary.text = action.title
		binding.btnPrimary.setOnClickListener {
			handleAction(action.action)
		}
	}

	@Parcelize
	data class Configuration(

		@SerializedName("image") val image: Image,
		@SerializedName("title") val title: String,
		@SerializedName("message") val message: String,
		@SerializedName("action") val action: Action

	) : Parcelable {

		@Parcelize
		data class Image(
			@SerializedName("url") val url: String,
			@SerializedName("width") val width: Int,
			@SerializedName("height") val height: Int,
		) : Parcelable

		@Parcelize
		data class Action(
			@SerializedName("title") val title: String,
			@SerializedName("action") val action: String
		) : Parcelable

		companion object {
			/**
			 * Fields are matched by their SerializedName keys.
			 */
			fun fromString(string: String): Configuration = Json.adapter.fromJson(string, Configuration::class.java)
		}
	}
}

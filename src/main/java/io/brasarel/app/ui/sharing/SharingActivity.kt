/*
 * Receives an ACTION_SEND share, turns its MIME type and extras into one EditorDirections.Args
 * variant, and hosts a NavHostFragment for the share graph with those args as start arguments.
 * onCreate first requires a logged-in Brasarel session, otherwise it toasts and finishes. The
 * intent is parsed only on first creation; the progress view starts whether or not parsing
 * succeeded.
 */
package io.brasarel.app.ui.sharing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.navigation.fragment.NavHostFragment
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.views.FunnyProgressView
import io.brasarel.editor.api.EditorDirections
import io.brasarel.editor.ui.parsing.ParsingContentFragmentArgs
import io.brasarel.sdk.Brasarel

class SharingActivity : AppActivity(
    resId = R.layout.activity_sharing
) {

    /**
     * A missing action, type or stream Uri, or an unsupported type, returns without adding any
     * fragment.
     */
    private fun handleIntent(intent: Intent) {
        val action = intent.action ?: return
        if (action != Intent.ACTION_SEND) return
        val type = intent.type ?: return
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        val args: EditorDirections.Args = when {
            // A string counts as a link only when the whole string matches WEB_URL, so a sentence
            // with a URL inside falls to the Text branch; this branch must come first because the
            // next one accepts any plain text.
            type == "text/plain" && text != null && findUrl(text) != null ->
                EditorDirections.Args.Link(link = text)
            type == "text/plain" && text != null ->
                EditorDirections.Args.Text(text = text)
            type.startsWith("image/") -> {
                // A null EXTRA_STREAM abandons the share instead of falling back to another
                // branch.
                val uri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM) ?: return
                EditorDirections.Args.Image(uri = uri)
            }
            type.startsWith("video/") -> {
                val uri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM) ?: return
                EditorDirections.Args.Video(uri = uri)
            }
            type.startsWith("audio/") -> {
                val uri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM) ?: return
                EditorDirections.Args.Audio(uri = uri)
            }
            else ->
                return
        }
        val arguments = ParsingContentFragmentArgs(
            mode = EditorDirections.Mode.Extension,
            args = args,
            publish = true
        )
        val bundle = arguments.toBundle()
        val navigation = R.navigation.nav_share
        val fragmentContainerId = R.id.nav_host_fragment
        // The bundle becomes the arguments of nav_share's start destination.
        val fragment = NavHostFragment.create(navigation, bundle)
        supportFragmentManager
            .beginTransaction()
            .replace(fragmentContainerId, fragment)
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    /**
     * Looked up on every access, so it can only be read after the layout is inflated.
     */
    val progressView: FunnyProgressView
        get() = findViewById(R.id.funnyProgress)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!Brasarel.isLoggedIn()) {
            toast(R.string.error_user_unauthorized)
            finish()
            return
        }
        // On recreation the fragment manager restores the nav host, so re-handling would add a
        // duplicate.
        if (savedInstanceState == null) handleIntent(intent)

        progressView.start()
    }

    companion object {
        private fun findUrl(value: String): String? {
            val matcher = Patterns.WEB_URL.matcher(value)
            // matches() needs the entire input to be a URL, so group() returns the whole string;
            // callers only test for non-null.
            return if (matcher.matches()) {
                matcher.group()
            } else {
                null
            }

        }
    }
}

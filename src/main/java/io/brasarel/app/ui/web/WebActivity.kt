/*
 * Shows a link in a WebView with a toolbar, back navigation through web history and
 * pull-to-refresh, and switches to a PDF viewer when the page downloads a PDF. Callers start it
 * through the companion, which packs the link and title into navigation args; the activity reads
 * them back lazily through navArgs. WebView events (download, app-scheme links, progress, title)
 * arrive through the WebDelegate methods once setupWebView registers this activity. An app-scheme
 * "close" link can show a quiz completion popup, whose dismissal runs the same back handling as
 * the back key.
 */
package io.brasarel.app.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.navigation.navArgs
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.databinding.ActivityWebBinding
import io.brasarel.app.ui.quiz.QuizCompletePopup

class WebActivity : AppActivity(), WebDelegate {


    private val args: WebActivityArgs by navArgs()
    private var _binding: ActivityWebBinding? = null
    /**
     * Throws if read before onCreate inflates the layout, so every binding access must come after
     * that point.
     */
    private val binding get() = _binding!!

    companion object {

        fun launch(context: Context, link: String, title: String? = null) {

            context.startActivity(launchIntent(context, link, title))

        }

        /**
         * A null title is stored as "", which is why the rest of the activity tests the title with
         * isEmpty rather than for null.
         */
        fun launchIntent(context: Context, link: String, title: String? = null): Intent {

            val intent = Intent(context, WebActivity::class.java)

            intent.putExtras(
                WebActivityArgs(
                    link,
                    title ?: ""
                ).toBundle()
            )

            return intent

        }

    }

    /**
     * Hides the WebView and clears the toolbar menu, so after a PDF download the screen only shows
     * the PDF view.
     */
    private fun loadPdfFile(url: String) {

        binding.previewWebView.visibility = View.GONE
        binding.previewPdf.visibility = View.VISIBLE
        binding.toolbar.menu.clear()
        binding.previewPdf.loadPdf(url)

    }

    private fun setupToolbar() {

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { finish() }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        binding.previewWebViewRefresh.setOnRefreshListener {
            binding.previewWebView.reload()
            // The spinner is turned off right after reload starts, without waiting for the page to
            // finish.
            binding.previewWebViewRefresh.isRefreshing = false
        }

        binding.previewWebView.setDelegate(this)

    }

    override fun onBackPressed() {

        // Walks back through the WebView history first and only leaves the activity when there is
        // no earlier page.
        if (binding.previewWebView.canGoBack()) {

            binding.previewWebView.goBack()

            return

        }

        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Inflated before super.onCreate so the binding already exists for anything the base class
        // runs during its own onCreate.
        _binding = ActivityWebBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

    }

    override fun onFileDownload(url: String, mimeType: String) {

        // Only an exact "application/pdf" type is handled; every other download is ignored.
        when (mimeType) {

            "application/pdf" -> {

                loadPdfFile(url)

            }

        }

    }

    override fun onHandleAppScheme(view: WebView, path: String, params: Map<String, String?>): Boolean {

        when (path) {

            "close" -> {

                // Without a data parameter, or when fromString returns null for it, nothing is
                // shown.
                val data = params["data"]

                data?.let {

                    QuizCompletePopup.Configuration.fromString(data)?.let {

                        QuizCompletePopup.show(this, it) {

                            // Goes through the back handling above, so with WebView history the
                            // popup leads to the previous page rather than closing the activity.
                            onBackPressed()

                        }

                    }

                }

            }

        }

        // Returns true for every path, including ones not matched above.
        return true

    }

    override fun onLoadProgress(view: WebView, progress: Int) {
        
        binding.previewWebViewProgress.progress = progress
        
    }

    override fun onPause() {

        super.onPause()

        binding.previewWebView.stopLoading()

    }

    override fun onTitleReceived(view: WebView, title: String) {

        if (args.title.isEmpty()) {

            binding.toolbar.title = title

            binding.toolbar.subtitle = view.url?.let { Uri.parse(it) }?.authority

        }

    }

    override fun setupData() {

        // Loads the link with no extra request headers.
        binding.previewWebView.loadUrl(args.url, emptyMap())

        binding.toolbar.title = args.title

    }

    override fun setupUI() {
        
        setupToolbar()
        setupWebView()

        // Skips an empty title so that onTitleReceived can fill the toolbar from the page.
        if (args.title.isNotEmpty()) binding.toolbar.title = args.title
        
    }
    
}

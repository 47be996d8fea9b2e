/*
 * Shows a link, received as navigation arguments, in a WebView with a toolbar that closes the
 * activity and shows the page title and host. onCreate inflates the binding and sets it as
 * content. Then setupUI configures the toolbar and web view, and setupData sets the first title
 * and loads the link. After that, the WebDelegate callbacks replace the title each time a page
 * title arrives, and swap the web view for the PDF view when a PDF download is reported.
 */
package io.brasarel.app.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView

import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.navArgs

import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.databinding.PreviewWebBinding

class LinkViewActivity : AppActivity(R.layout.preview_web), WebDelegate {

    /**
     * The arguments are parsed from the launching intent on first access of args, not at
     * construction.
     */
    private val argsLazy = navArgs<LinkViewActivityArgs>()

    val args: LinkViewActivityArgs
        get() = argsLazy.value

    /**
     * This is set in onCreate, so binding throws if it is used before then.
     */
    private var _binding: PreviewWebBinding? = null
    private val binding: PreviewWebBinding
        get() = _binding!!

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(binding.previewWebView) {
        setDelegate(this@LinkViewActivity)
    }

    private fun loadPdfFile(url: String) {
        binding.previewWebView.isGone = true
        binding.previewPdf.isVisible = true
        // The toolbar menu is emptied while the PDF view is shown.
        binding.toolbar.menu.clear()
        binding.previewPdf.loadPdf(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first steps through the web view's history, and leaves the activity only when there
        // is no history left.
        if (binding.previewWebView.canGoBack()) {
            binding.previewWebView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Loading stops whenever the activity is paused.
        binding.previewWebView.stopLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        _binding = PreviewWebBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupUI()
        setupData()
    }

    override fun setupUI() {
        setupToolbar()
        setupWebView()
    }

    override fun setupData() = with(args) {
        binding.toolbar.title = title
        binding.previewWebView.loadUrl(link)
    }

    override fun onFileDownload(url: String, mimeType: String) {
        // Other MIME types are ignored, so the web view stays in place.
        if (mimeType == "application/pdf") loadPdfFile(url)
    }

    override fun onTitleReceived(view: WebView, title: String) {
        binding.toolbar.title = title
        // The subtitle is the authority (host and optional port) of the current URL; a null URL
        // leaves the subtitle null.
        binding.toolbar.subtitle = view.url?.toUri()?.authority
    }
}

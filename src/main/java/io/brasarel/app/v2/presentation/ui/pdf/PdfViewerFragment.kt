/*
 * Shows a PDF from a navigation-argument URL under a toolbar and offers share and download actions
 * once loading succeeds. loadData starts the load and watches the view's status flow to toggle
 * both menu items. share reads the loaded file from that same status, while download fetches the
 * URL again through the system DownloadManager. onViewCreated sets up the toolbar first, then
 * starts loading.
 */
package io.brasarel.app.v2.presentation.ui.pdf

import android.app.DownloadManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.databinding.FragmentDetailPdfBinding
import io.brasarel.base.ui.launchWhenStarted
import io.brasarel.navigation.decode
import io.brasarel.sdk.loader.LoadStatus
import kotlinx.coroutines.flow.collectLatest

class PdfViewerFragment : AppFragment(R.layout.fragment_detail_pdf) {
    private val binding by viewBinding(FragmentDetailPdfBinding::bind)
    val args by navArgs<PdfViewerFragmentArgs>()

    private fun download() {
        // Uses the decoded filename argument unless it is blank, otherwise the last URL path
        // segment, and appends .pdf when missing, so ".../files/report" saves as "report.pdf".
        val filename = (args.filename.decode().ifBlank { null }
            ?: args.url.split("/").last()).let {
                if (!it.endsWith(".pdf")) "$it.pdf" else it
            }

        val request = DownloadManager.Request(Uri.parse(args.url))
            .apply {
                // Saves into the public Downloads folder and shows a notification that stays after
                // the download completes.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }

        val downloadManager =
            requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // enqueue puts the download request in the queue.
        downloadManager.enqueue(request)
    }

    private fun loadData() {
        binding.pdfDetail.loadPdf(args.url)

        launchWhenStarted {
            // Both items are visible only when the status is Success and sharing is allowed. Any
            // other status, or null, hides them again.
            binding.pdfDetail.status.collectLatest { status: LoadStatus? ->
                with(binding) {
                    toolbar.menu.findItem(R.id.share).isVisible =
                        status is LoadStatus.Success && args.allowSharing


                    toolbar.menu.findItem(R.id.download).isVisible =
                        status is LoadStatus.Success && args.allowSharing
                }
            }
        }

    }

    private fun onMenuClick(menuItem: MenuItem?): Boolean {
        return when (menuItem?.itemId) {
            // Returns true to mark the click as handled. Unknown items return false.
            R.id.share -> run { share(); true }
            R.id.download -> run { download(); true }
            else -> false
        }
    }

    private fun setupUI() {
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
                .also {
                    // The back arrow hands navigation to the activity's back handling.
                    toolbar.setNavigationOnClickListener {
                        requireActivity().onBackPressed()
                    }
                }
            toolbar.title = args.title.decode()
        }
    }

    private fun share() {
        // Reads the latest status directly, so a tap before loading succeeds shows an error toast
        // instead of sharing.
        when (val status = binding.pdfDetail.status.value) {
            is LoadStatus.Success -> {
                // The loaded file is exposed through a FileProvider content URI. The authority,
                // packageName plus ".fileprovider", must match a declared provider whose paths
                // cover the file, or getUriForFile throws.
                val intent = ShareCompat.IntentBuilder(requireActivity())
                    .setType("application/pdf")
                    .setStream(
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".fileprovider",
                            status.result
                        )
                    )
                    .createChooserIntent()
                requireActivity().startActivity(intent)
            }
            else -> toast(R.string.error_unknown_error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        loadData()
        // Lets the sensor rotate the screen while the PDF is shown.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        binding.toolbar.setOnMenuItemClickListener {
            onMenuClick(it)
        }
    }
}

/*
 * Shows a PDF fetched from a link, with a progress bar, an error label or the rendered document.
 * loadPdf keeps the link and starts a coroutine in the view's own main-thread scope. Each status
 * the download reports is first published to status, then routed to one of three handlers. Each
 * handler shows exactly one child view and hides the other two. Tapping the error label retries
 * the last link, and detaching from the window cancels loads that are still running.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.github.barteksc.pdfviewer.PDFView
import io.brasarel.app.R
import io.brasarel.sdk.loader.FileLoader
import io.brasarel.sdk.loader.LoadStatus
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * With a SupervisorJob, one failing load does not cancel the job or the other loads.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

    private val mPdfProgress: ContentLoadingProgressBar
    val mPdfView: PDFView
    private val mPdfError: TextView
    /**
     * Kept so the error label's retry can reuse the last link.
     */
    private var link: String = ""

    /**
     * Stays null until the first status arrives, and each status is assigned before the views
     * change.
     */
    val status = MutableStateFlow<LoadStatus?>(null)

    init {
        inflate(context, R.layout.view_pdf_viewer, this)
        mPdfView = this.findViewById(R.id.pdf_viewer_render)
        mPdfProgress = this.findViewById(R.id.pdf_viewer_progress)
        mPdfError    = this.findViewById(R.id.pdf_viewer_error)
        // All three children start hidden, so nothing shows until the first status.
        mPdfView.visibility = View.GONE
        mPdfProgress.visibility = View.GONE
        mPdfError.visibility = View.GONE
        mPdfError.setOnClickListener {
            loadPdf(link)
        }
    }

    private suspend fun onLoadError(reason: Throwable) {
        // Moves to the main thread, so the views are changed there whatever context the download
        // reports from.
        withContext(Dispatchers.Main) {
            mPdfError.visibility = View.VISIBLE
            mPdfView.visibility = View.GONE
            mPdfProgress.visibility = View.GONE
            reason.printStackTrace()
        }
    }

    private suspend fun onLoadProgress(count: Int, total: Int) {
        withContext(Dispatchers.Main) {
            mPdfProgress.visibility = View.VISIBLE
            mPdfError.visibility = View.GONE
            mPdfView.visibility = View.GONE
            // max is set before progress because the progress bar clamps progress to its current
            // max. With an old max of 100 and a new total of 500, count 300 would otherwise become
            // 100.
            mPdfProgress.max = total
            mPdfProgress.progress = count
        }
    }

    private suspend fun onLoadSuccess(pdf: File) {
        withContext(Dispatchers.Main) {
            mPdfView.visibility = View.VISIBLE
            mPdfProgress.visibility = View.GONE
            mPdfError.visibility = View.GONE
            mPdfView.fromFile(pdf).load()
        }
    }

    fun loadPdf(link: String) {
        this.link = link
        launch {
            FileLoader.download(link) { loadStatus ->
                status.value = loadStatus
                when (loadStatus) {
                    is LoadStatus.Loading ->
                        onLoadProgress(loadStatus.count, loadStatus.total)
                    is LoadStatus.Success ->
                        onLoadSuccess(loadStatus.result)
                    is LoadStatus.Failure ->
                        onLoadError(loadStatus.reason)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancelChildren cancels only the running loads and leaves the job active, so a later
        // loadPdf can still launch.
        job.cancelChildren()
    }
}

/*
 * Base class for editors that show one draft in a layout inflated from resId. attach inflates that
 * layout, replaces the container's children with it and then calls onViewCreated, so subclasses
 * can look up their views there. Assigning draft stores it and rebinds the views. That means draft
 * should be set only after attach, because bindDraft works on the inflated views. Media is
 * requested through SelectMediaCallback with a request id, and the answer comes back to
 * onMediaSelected or onMediaError.
 */
package io.brasarel.app.ui.sharing.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.brasarel.sdk.sharing.drafts.Draft
import java.io.File

abstract class DraftEditor<R: Draft>(protected val selectMediaCallback: SelectMediaCallback?) {

    abstract val resId: Int;

    open var draft: R
        get() = draftVal
        set(value) {
            // The value is stored before binding, so subclass getters that read super.draft inside
            // bindDraft already see it.
            draftVal = value;
            bindDraft(draftVal)
        }

    fun attach(container: ViewGroup) {
        // Inflating with attachToRoot false lets the old children be removed before the new view
        // is added.
        view = LayoutInflater.from(container.context).inflate(resId, container, false)

        container.removeAllViews()
        container.addView(view)

        onViewCreated(view)
    }

    protected val context: Context get() = view.context

    abstract fun onViewCreated(view: View)

    abstract fun bindDraft(draft: R)

    abstract fun validateDraft(): Boolean

    abstract fun onMediaSelected(requestId: Int, type: MediaType, media: File)

    abstract fun onMediaError(requestId: Int, type: MediaType, error: Int)

    /**
     * Reading draft before it is first assigned throws UninitializedPropertyAccessException, and
     * so does context before attach.
     */
    private lateinit var draftVal: R
    private lateinit var view: View

    enum class MediaType(val type: String, val mimeTypes: Array<String>, val ext: String) {
        ImageSelect("image/*", arrayOf("image/jpeg", "image/gif", "image/png"), "image"),
        VideoSelect("video/*", arrayOf("video/mpeg", "video/mp4"), "video"),
        AudioSelect("audio/*", arrayOf("audio/mp4", "audio/mpeg", "audio/aac", "audio/vnd.wave"), "audio"),
        MediaSelect("", arrayOf(), "file"),
    }

    interface SelectMediaCallback {
        fun selectMedia(requestId: Int, type: MediaType)
    }
}

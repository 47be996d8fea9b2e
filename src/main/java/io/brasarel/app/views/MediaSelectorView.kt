/*
 * A media picker view showing a title, a preview image and either an empty or error prompt or a
 * delete icon, depending on its State. Each public setter sets the state and then calls updateUI,
 * which sets visibility, prompt text and color. It also swaps the click listeners, so the image
 * reports select clicks only in Empty or Error and the delete icon reports delete clicks only in
 * Filled. Previews load asynchronously through Coil into the image view, and the returned
 * Disposable is kept so clear can cancel a running load.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import io.kit.base.extentions.use
import io.brasarel.app.R
import io.brasarel.app.utils.android.getAudioEmbeddedImage
import java.io.File

class MediaSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    enum class State{
        Empty,Filled,Error
    }
    /**
     * Kept so updateUI can show the matching prompt again whenever the state changes.
     */
    private var mEmptyTitleText: String? = null
    private var mErrorTitleText: String? = null
    /**
     * Read at click time inside wrapper lambdas, so a listener assigned after updateUI still takes
     * effect.
     */
    var onDeleteClickListener: (() -> Unit)? = null
    var onSelectClickListener: (() -> Unit)? = null
    private var state: State = State.Empty
    /**
     * Disposed by clear so that a late result does not fill the image after it has been emptied.
     */
    private var mPendingLoad: Disposable? = null

    private val mTitle: TextView
    private val mImage: ImageView
    private val mEmptyIcon: ImageView
    private val mEmptyTitle: TextView
    private val mDelete: ImageView

    init {
        inflate(context, R.layout.view_select_media, this)

        mTitle = findViewById(R.id.mediaselect_title)
        mImage = findViewById(R.id.mediaselect_image)
        mEmptyIcon = findViewById(R.id.mediaselect_frame_empty_icon)
        mEmptyTitle = findViewById(R.id.mediaselect_frame_empty_text)
        mDelete = findViewById(R.id.mediaselect_delete_icon)

        // Loaded images are clipped to the view's outline, such as a rounded background.
        mImage.clipToOutline = true


        // When attrs is null this block is skipped and all three titles stay unset.
        attrs?.use(context, R.styleable.MediaSelectorView) {
            mTitle.text = getString(R.styleable.MediaSelectorView_mediaselect_title)
            mEmptyTitleText = getString(R.styleable.MediaSelectorView_mediaselect_empty_title)
            mErrorTitleText = getString(R.styleable.MediaSelectorView_mediaselect_error_title)
            mEmptyTitle.text = mEmptyTitleText
        }

        // The view starts in Empty, so the prompt and the select click are active at once.
        updateUI()
    }


    private fun updateUI(){
        when(state){
            State.Empty -> {
                    mEmptyIcon.visibility = View.VISIBLE
                    mEmptyTitle.visibility = View.VISIBLE
                    mDelete.visibility = View.GONE
                    mEmptyIcon.setImageResource(R.drawable.ic_select_file)
                    mEmptyTitle.text = mEmptyTitleText
                    // 0xFF2E2E2E is too large for Int, so Kotlin types it as Long, and toInt gives
                    // the packed ARGB color.
                    mEmptyTitle.setTextColor(0xFF2E2E2E.toInt())
            }
            State.Filled -> {
                mEmptyIcon.visibility = View.GONE
                mEmptyTitle.visibility = View.GONE
                mDelete.visibility = View.VISIBLE
            }
            State.Error -> {
                mEmptyIcon.visibility = View.VISIBLE
                mEmptyTitle.visibility = View.VISIBLE
                mDelete.visibility = View.GONE
                mEmptyIcon.setImageResource(R.drawable.ic_select_error)
                mEmptyTitle.text = mErrorTitleText
                mEmptyTitle.setTextColor(0xFFB12222.toInt())

            }
        }
        // The listener is rebuilt on each update, so clicks follow the state set just before
        // updateUI.
        mDelete.setOnClickListener(
            when (state) {
                State.Filled -> OnClickListener { onDeleteClickListener?.invoke() }
                else -> null
            }
        )

        mImage.setOnClickListener(
            when (state) {
                State.Empty, State.Error -> OnClickListener { onSelectClickListener?.invoke() }
                else -> null
            }
        )
    }


    /**
     * Cancels any running load before emptying the image, so the old result cannot reappear.
     */
    fun clear(){
        mPendingLoad?.dispose()
        mPendingLoad = null
        mImage.setImageBitmap(null)
        state = State.Empty
        updateUI()
    }

    fun setAudioPreview(audio: File?){
        // A null file behaves exactly like clear.
        if(audio == null) return clear()
        val image = audio.getAudioEmbeddedImage(context)
        val loader = Coil.imageLoader(mImage.context)
        val request = ImageRequest.Builder(mImage.context)
            .data(image)
            .target(mImage).apply {
                // Shown while the request runs.
                placeholder(R.drawable.placeholder_audio_track)
            }
            .build()
        // The state switches to Filled right away, before the image has arrived.
        mPendingLoad = loader.enqueue(request)
        state = State.Filled
        updateUI()
    }
    /**
     * Stores the text for this and later Error states; the image and any pending load are left as
     * they are.
     */
    fun setError(@StringRes error:Int){
        mErrorTitleText = resources.getString(error)
        state = State.Error
        updateUI()
    }
    /**
     * A null string clears the view; otherwise the string is passed to Coil as the request data.
     */
    fun setImagePreview(image: String?){
        if(image == null) return clear()
        val loader = Coil.imageLoader(mImage.context)
        val request = ImageRequest.Builder(mImage.context)
            .data(image)
            .target(mImage)
            .build()
        mPendingLoad = loader.enqueue(request)
        state = State.Filled
        updateUI()
    }
    /**
     * Same flow as the String overload, with a File as data.
     */
    fun setImagePreview(image: File?){
        if(image == null) return clear()
        val loader = Coil.imageLoader(mImage.context)
        val request = ImageRequest.Builder(mImage.context)
            .data(image)
            .target(mImage)
            .build()
        mPendingLoad = loader.enqueue(request)
        state = State.Filled
        updateUI()
    }
    /**
     * The File is passed to Coil unchanged; a video frame appears only if the image loader has a
     * decoder for it.
     */
    fun setVideoPreview(video: File?){
        if(video == null) return clear()
        val loader = Coil.imageLoader(mImage.context)
        val request = ImageRequest.Builder(mImage.context)
            .data(video)
            .target(mImage)
            .build()
        mPendingLoad = loader.enqueue(request)
        state = State.Filled
        updateUI()
    }




}

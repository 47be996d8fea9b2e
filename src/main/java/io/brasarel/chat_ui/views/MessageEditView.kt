/*
 * Builds a chat input bar from an inflated layout with attach, send and mention buttons, a
 * progress indicator and a MessageInputView. The view watches its own editor's text for two
 * things: it records the time of the last edit, and it enables send only when the text is
 * non-blank (or empty messages are allowed) and the bar is enabled. While the view is attached to
 * a window, a coroutine checks that timestamp every second and reports changes in typing state
 * through the callback; detaching cancels it. A MentionTextWatcher detects mentions, and its start
 * events are forwarded only when the cursor sits inside the mention range.
 */
package io.brasarel.chat_ui.views

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import io.kit.uimessages.utils.visible
import io.brasarel.chat_ui.R
import io.brasarel.chat_ui.reatures.mention.edit.MentionTextWatcher
import io.brasarel.chat_ui.util.UIScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TextWatcher {

    interface MessageEditorCallback {
        fun onSendButtonClick()
        fun onAttachButtonClick()
        fun onUserTyping(typing: Boolean)
    }

    /**
     * Lets send be enabled with blank text; the setter re-evaluates the button at once, so the
     * change shows before the next edit.
     */
    var allowEmptyMessage: Boolean = false
    set(value) {
        field = value
        // Same rule as afterTextChanged, applied to the current text and enabled state.
        mSendButton.isEnabled = (!(mEdit.text?.isBlank()?:true) or value) and isEnabled
    }

    private var mCallback: MessageEditorCallback? = null
    private val mAttachButton: ImageView
    private val mSendButton: ImageView
    private val mMentionButton: ImageView
    private val mSendProgress: ProgressBar
    private val mEdit: MessageInputView

    /**
     * Clock time of the last text change, read by the typing loop; setMessage and reset restore it
     * so that setting text from code does not count as typing.
     */
    private var mLastEditTime = 0L
    /**
     * Last typing state reported to the callback, so onUserTyping fires only when the state flips.
     */
    private var mTyping = false

    private var ui: UIScope? = null

    init {
        inflate(context, R.layout.view_message_edit, this)
        mAttachButton = findViewById(R.id.ivAttachBtn)
        mSendButton = findViewById(R.id.ivSendBtn)
        mMentionButton = findViewById(R.id.imMention)
        mSendProgress = findViewById(R.id.pbSend)
        mEdit = findViewById(R.id.etMessageEdit)
        mEdit.addTextChangedListener(this)
        mSendButton.setOnClickListener {
            mCallback?.onSendButtonClick()
        }
        mAttachButton.setOnClickListener {
            mCallback?.onAttachButtonClick()
        }
        // Stays disabled until afterTextChanged or the allowEmptyMessage setter re-evaluates it.
        mSendButton.isEnabled = false
        mSendProgress.visible(false)
        mEdit.addTextChangedListener(
            MentionTextWatcher(object : MentionTextWatcher.MentioningCallback {

                override fun onMentioningEnd() {
                    onMentionCallback?.onMentioningEnd()
                }

                override fun onMentioningStart(mention: String, range: IntRange) {
                    val startIndex = range.first
                    val endIndex = range.last
                    val cursorPosition = mEdit.selectionStart - 1    //mention maybe at end of text
                    // Forwards only when the character before the cursor lies in the range; e.g.
                    // range 3..7 with selectionStart 8 gives 7 and passes, while selectionStart 3
                    // gives 2 and is dropped.
                    if (startIndex > cursorPosition || cursorPosition > endIndex) {
                        return
                    }
                    onMentionCallback?.onMentioningStart(mention, range)
                }

            })
        )
        mMentionButton.setOnClickListener {
            // Null text is treated as empty, and empty text fails every whitespace check below, so
            // a space is typed before '@'.
            val message = mEdit.text ?: SpannableStringBuilder("")
            if (!message.endsWith(' ')
                && !message.endsWith('\t')
                && !message.endsWith('\n')
                && !message.endsWith('\r')) {
                //append a space to distinguish from previous word
                mEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE))
            }
            // Sent to the editor as a key-down event, so '@' is inserted at the cursor like a
            // typed key.
            mEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_AT))
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // NOP
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only records the time; the typing loop compares it with the clock instead of reacting to
        // each keystroke.
        mLastEditTime = System.currentTimeMillis()
    }

    override fun afterTextChanged(s: Editable?) {
        // E.g. text of two spaces with allowEmptyMessage false leaves send disabled; any visible
        // character enables it, but only while this view is enabled.
        mSendButton.isEnabled = (!s.isNullOrBlank() or this.allowEmptyMessage) and isEnabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope on each attach, because detaching cancels the previous one.
        ui = UIScope()
        ui?.launch {
            delay(1000)
            while (true) {
                // Typing means an edit less than 5000 ms ago; e.g. 3200 ms gives true and 5000 ms
                // gives false. Because of the one-second loop, the stop is reported about 5 to 6 s
                // after the last edit.
                val typing = (System.currentTimeMillis() - mLastEditTime < 5000)
                // The xor is true only on a change. The initial time of 0 gives false, which
                // matches mTyping, so nothing is reported before the first edit.
                if (mTyping xor typing) {
                    mTyping = typing
                    mCallback?.onUserTyping(mTyping)
                }
                delay(1000)
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ui?.cancel()
    }

    fun setCallback(callback: MessageEditorCallback) {
        mCallback = callback
    }

    fun disableAttach() {
        mAttachButton.visibility = View.GONE
    }

    fun getMessage(): String = mEdit.getMessage()

    fun setMessage(message: CharSequence) {
        // setText fires onTextChanged, which would record a new edit time; restoring the saved
        // value afterwards keeps text set from code out of the typing signal.
        val lastEdit = mLastEditTime
        mEdit.setText(message)
        mLastEditTime = lastEdit
        // Puts the cursor at the end of the new text.
        mEdit.setSelection(mEdit.text?.length ?: 0)
    }

    fun showSendAnimation() {
        mEdit.isEnabled = false
        mSendButton.isEnabled = false
        mSendProgress.visible(true)
    }

    /**
     * make UI appear as sending, then re-enable user operation
     */
    fun blockingAnimation(){
        mEdit.isEnabled = false
        mSendButton.isEnabled = false
        mSendProgress.visible(true)

        // Restores the controls 3500 ms later through the view's handler, leaving the same state
        // as hideSendAnimation.
        handler.postDelayed({
            mEdit.isEnabled = true
            mSendButton.isEnabled = true
            mSendProgress.visible(false)
        },3500)
    }

    fun hideSendAnimation() {
        mEdit.isEnabled = true
        // Send is enabled here without checking the text; the next edit re-applies the rule in
        // afterTextChanged.
        mSendButton.isEnabled = true
        mSendProgress.visible(false)
    }

    val editText: EditText
    get() = mEdit

    /**
     * Passes the flag to the buttons and the editor; send follows the afterTextChanged rule, using
     * the new flag.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mAttachButton.isEnabled = enabled
        mSendButton.isEnabled = (!(mEdit.text?.isBlank()?:true) or this.allowEmptyMessage) and enabled
        mMentionButton.isEnabled = enabled
        mEdit.isEnabled = enabled
    }

    /**
     * Clears the text without counting it as typing, like setMessage; afterTextChanged still runs
     * and disables send unless empty messages are allowed.
     */
    fun reset() {
        val lastEdit = mLastEditTime
        mEdit.setText("")
        mLastEditTime = lastEdit
    }

    /**
     * Gets mention start and end events from the editor's MentionTextWatcher; it is read at each
     * event, so it can be set or replaced at any time.
     */
    var onMentionCallback: MentionTextWatcher.MentioningCallback? = null
}

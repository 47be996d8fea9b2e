/*
 * A labelled field that either takes input in an EditText or shows read-only text in a TextView,
 * chosen by an XML attribute. Attributes also set the title, hint, help text, minimum lines and a
 * maximum length that an input filter enforces. Each edit runs two text watchers in order. The
 * first reruns the validators and skips the very first change. The second shows a character
 * counter in the error label only while validation passes. validate() puts the first failing
 * validator's message in that label.
 */
package io.brasarel.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.kit.base.extentions.use
import io.brasarel.app.R
import kotlin.text.Regex

class RichtextView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mEdit:  EditText
    private val mTitle: TextView
    private val mError: TextView
    private val mHelp:  TextView
    val mText:  TextView
    /**
     * Checked in the order they were added, and the first failure decides the error shown.
     */
    private val mValidators = arrayListOf<RichtextView.TextValidator>()

    /**
     * Stays false until the first afterTextChanged, so the first change, such as setting initial
     * text through the text setter, is not validated.
     */
    private var changed: Boolean = false
    /**
     * Result of the last validation, read by the counter watcher.
     */
    private var valid: Boolean = true
    /**
     * Upper bound shown in the counter. It comes from rich_text_lenght (default 1), and the same
     * value caps input through a LengthFilter.
     */
    private var maxLength: Int = 1
    private var editable: Boolean = true

    init {

        inflate(context, R.layout.view_richtext, this)
        mTitle = findViewById(R.id.richtextTitle)
        mEdit = findViewById(R.id.richtextEditText)
        mText = findViewById(R.id.richtextText)
        mError = findViewById(R.id.richtextError)
        mHelp  = findViewById(R.id.richtextHelp)

        // Runs only when attrs is non-null, so a view built in code keeps the defaults above.
        attrs?.use(context, R.styleable.RichtextView) {
            mTitle.text = getString(R.styleable.RichtextView_rich_title)
            mEdit.hint = getString(R.styleable.RichtextView_rich_hint)
            mHelp.text = getText(R.styleable.RichtextView_rich_help)
            mEdit.minLines  = getInteger(R.styleable.RichtextView_rich_min_lines,1)
            mText.minLines  = getInteger(R.styleable.RichtextView_rich_min_lines,1)
            maxLength = getInteger(R.styleable.RichtextView_rich_text_lenght,1)
            mEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            editable = getBoolean(R.styleable.RichtextView_rich_editable,true)
            // editable decides which of the input or the read-only text is visible.
            mEdit.visibility = if (editable) View.VISIBLE else GONE
            mText.visibility = if (!editable) View.VISIBLE else GONE
            mHelp.visibility = if(mHelp.text.isEmpty()) GONE else VISIBLE
        }

        // Registered before the counter watcher, so valid is updated before that watcher reads it
        // on the same edit.
        mEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (changed) valid = validate()
                changed = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A failed validation keeps its error in place of the counter.
                if (valid) countChars(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Regex.matches needs the whole text to match: with \d+, "123" passes and "12a" fails. error
     * is a string resource id.
     */
    class TextValidator(private val pattern: Regex, val error: Int) {
        fun validate(charSequence: CharSequence): Boolean = pattern.matches(charSequence)
    }

    fun addValidators(vararg validators: TextValidator) {
        mValidators.addAll(validators)
    }

    var text: String
        get() {
            // Always read from the EditText and trimmed, even when the read-only TextView is the
            // one shown.
            return mEdit.text.toString().trim()
        }
        set(value) {
            mEdit.setText(value)
            // Both views get the value, so read-only mode shows it too.
            mText.setText(value)
        }

    @SuppressLint("SetTextI18n")
    private fun countChars(s: String) {
        // The counter only shows in editable mode.
        mError.visibility = if (editable) View.VISIBLE else View.GONE
        mError.text = "${s.length}/$maxLength"
        // Grey while the length is within the bound (e.g. 12/140), red beyond it.
        mError.setTextColor(if ((s.length in 0..maxLength)) 0xffaaaaaa.toInt() else 0xffff3f35.toInt())
    }

    fun setError(error: String?) {
        // Null or blank errors are ignored and the label keeps its content. After a passing
        // validation, the counter watcher then replaces any old error.
        if (error != null && error.isNotBlank()) {
            mError.visibility = VISIBLE
            mError.text = error
            mError.setTextColor(0xffff3f35.toInt())
        }
    }

    /**
     * Uses the trimmed text and stops at the first failing validator. With no validators it
     * returns true.
     */
    fun validate() : Boolean {
        mValidators.forEach { v ->
            if (!v.validate(text)) {
                setError(resources.getString(v.error))
                return false
            }
        }
        setError(null)
        return true
    }
}

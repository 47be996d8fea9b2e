/*
 * A compound view showing a main text line, a smaller hint line and an icon, inflated from
 * view_label and filled from the Label_hint, Label_text and Label_icon attributes. Any assignment
 * to the hint or text runs syncState through the observable delegates. syncState moves the hint
 * into the main line when the text is blank, and otherwise shows both. setEnabled passes the
 * enabled state to the children and hides the icon while disabled.
 */
package io.brasarel.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.brasarel.app.R
import io.brasarel.app.databinding.ViewLabelBinding
import kotlin.properties.Delegates

class Label @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * The observer runs on every assignment, even an unchanged one, but not for the initial null.
     */
    private var _hint: CharSequence? by Delegates.observable (null)  { _, _, _->
        syncState()
    }
    private var _text: CharSequence? by Delegates.observable (null)  { _, _, _->
        syncState()
    }
    /**
     * Lazy, so the first access comes after inflate has added the children; binding earlier would
     * not find them.
     */
    private val binding: ViewLabelBinding by lazy {
        ViewLabelBinding.bind(this)
    }


    init {
        inflate(context, R.layout.view_label, this)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Label, 0, 0
        )

        // Missing attributes become empty strings, and each of these two assignments already runs
        // syncState.
        _hint = attributes.getString(R.styleable.Label_hint)?:""
        _text = attributes.getString(R.styleable.Label_text)?:""
        binding.labelIcon.setImageDrawable(attributes.getDrawable(R.styleable.Label_icon))

        attributes.recycle()
    }

    internal fun syncState(){
        // Text "" and hint "Name": the main line shows "Name", the hint line is gone, and the main
        // line is marked activated so its styling can differ.
        if(_text.isNullOrBlank()) {
            binding.labelText.text =_hint
            binding.labelHint.visibility = View.GONE
            binding.labelText.isActivated = true
        }else {
            binding.labelText.text =_text
            binding.labelHint.text =_hint
            binding.labelHint.visibility = View.VISIBLE
            binding.labelText.isActivated = false

        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.labelText.isEnabled = enabled
        binding.labelHint.isEnabled = enabled
        binding.labelIcon.visibility = when (enabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun setText(text: CharSequence?) {
        _text = text
    }

    /**
     * Takes a string resource id.
     */
    fun setText(text: Int) {
        _text = resources.getString(text)
    }

}

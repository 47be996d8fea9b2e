/*
 * Builds a labelled text field for an email address or a password, inflating a label, an edit
 * field and a show-password toggle into itself. The constructor reads gravity, style, label and
 * hint once. The style picks the padding, input type, autofill hint and whether the toggle is
 * shown. The toggle's listener switches password masking off and on. The typed text is exposed
 * through text and carried across state restoration by a small saved-state parcel.
 */
package io.brasarel.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import io.kit.base.extentions.dpToPx
import io.brasarel.app.R

@SuppressLint("RtlHardcoded")
class FormInput @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttributes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttributes) {

    /**
     * Holds the label attribute. It is shown in the mHint TextView, while mHintText becomes the
     * edit field's hint.
     */
    private var mLabelText: String = ""
    private var mHintText: String = ""

    private val mHint: TextView
    private val mEdit: EditText
    private val mToggle: ToggleButton

    private var mGravity: Int = GRAVITY_CENTER

    private var mStyle: Int = STYLE_EMAIL

    init {
        inflate(context, R.layout.view_form_input, this)

        mHint = findViewById(R.id.form_input_hint)
        mEdit = findViewById(R.id.form_input_edit)
        mToggle = findViewById(R.id.form_input_toggle)


        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.FormInput, 0, 0
        ).apply {
            // Both integers default to 0, so a missing attribute means centered gravity and email
            // style.
            mGravity = getInteger(R.styleable.FormInput_fi_text_gravity, GRAVITY_CENTER)
            mStyle = getInteger(R.styleable.FormInput_fi_input_style, STYLE_EMAIL)
            mLabelText = getString(R.styleable.FormInput_fi_label) ?: ""
            mHintText = getString(R.styleable.FormInput_fi_hint) ?: ""
            recycle()
        }

        mHint.text = mLabelText;
        mEdit.hint = mHintText;

        // Any gravity value other than GRAVITY_CENTER falls back to left alignment.
        mHint.gravity = if (mGravity == GRAVITY_CENTER) {
            Gravity.CENTER
        } else {
            Gravity.LEFT
        }

        mEdit.gravity = if (mGravity == GRAVITY_CENTER) {
            Gravity.CENTER
        } else {
            Gravity.LEFT
        }

        // Style values other than email and password keep the padding, input type and toggle
        // visibility from the inflated layout.
        if (mStyle == STYLE_EMAIL) {

            mToggle.visibility = GONE

            val value = context.dpToPx(12f).toInt()
            mEdit.setPadding(value, mEdit.paddingTop, value, mEdit.paddingBottom)
            mEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            ViewCompat.setAutofillHints(mEdit, AUTOFILL_HINT_EMAIL_ADDRESS)
        } else if (mStyle == STYLE_PASSWORD) {
            mToggle.visibility = VISIBLE

            // Equal 56 dp padding on both sides keeps centered text centered while leaving wider
            // edges than the 12 dp used for email.
            val value = context.dpToPx(56f).toInt()
            mEdit.setPadding(value, mEdit.paddingTop, value, mEdit.paddingBottom);
            mEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            ViewCompat.setAutofillHints(mEdit, AUTOFILL_HINT_PASSWORD)
        }

        mToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mEdit.transformationMethod = null;
            } else {
                mEdit.transformationMethod = PasswordTransformationMethod();
            }
        }
        // Setting isChecked to false fires the listener only if the state actually changes. The
        // masking is therefore also applied directly here, so a password always starts hidden.
        if (mStyle == STYLE_PASSWORD) {
            mToggle.isChecked = false
            mEdit.transformationMethod =
                if (mToggle.isChecked) null else PasswordTransformationMethod();
        }

        isSaveEnabled = true
    }

    var text: String
        get() = mEdit.text.toString()
        set(value) = mEdit.setText(value)

    /**
     * Carries the field's text through the framework's instance state, on top of the parent's own
     * state.
     */
    private class SavedState : View.BaseSavedState {

        var value: String = ""

        constructor(superState: Parcelable) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            value = parcel.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parent's state must be written first, matching the order in which the parcel
            // constructor reads it back.
            super.writeToParcel(out, flags)
            out.writeString(value)
        }

        // Named CREATOR so the framework finds it as the static field it uses to rebuild a
        // SavedState from a parcel.
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size);
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        // Assigning text goes through mEdit.setText, so the restored string replaces whatever the
        // edit field currently holds.
        text = state.value
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        val savedState = SavedState(superState)

        savedState.value = text
        return savedState
    }

    companion object {
        private const val GRAVITY_CENTER = 0x00
        private const val GRAVITY_LEFT = 0x01

        private const val STYLE_EMAIL = 0x00
        private const val STYLE_PASSWORD = 0x01

    }
}

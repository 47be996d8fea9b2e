/*
 * Stand-in for br.com.simplepass:loading-button-android (served in no version): called members
 * only, as the layouts and code use it. A button that, while loading, is disabled and shows an
 * indeterminate progress drawable in place of its text; doneLoadingAnimation shows the done state
 * (the given fill colour and bitmap); revertAnimation brings the button back as it was. The
 * morphing animation itself is not drawn.
 */
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private enum State { IDLE, PROGRESS, DONE }

    private State state = State.IDLE;
    private CharSequence savedText;
    private Drawable savedBackground;
    private Drawable[] savedDrawables;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void save() {
        if (state != State.IDLE) return;
        savedText = getText();
        savedBackground = getBackground();
        savedDrawables = getCompoundDrawables();
    }

    /** Shows the loading state: disabled, no text, a spinner. */
    public void startAnimation() {
        save();
        state = State.PROGRESS;
        setEnabled(false);
        setText("");
        android.widget.ProgressBar bar = new android.widget.ProgressBar(getContext());
        Drawable spinner = bar.getIndeterminateDrawable();
        if (spinner != null) {
            spinner.setBounds(0, 0, getLineHeight(), getLineHeight());
            setCompoundDrawables(null, spinner, null, null);
        }
    }

    /** Shows the done state: the fill colour and the bitmap. */
    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        save();
        state = State.DONE;
        setEnabled(false);
        setText("");
        setBackground(new ColorDrawable(fillColor));
        Drawable icon = new BitmapDrawable(getResources(), bitmap);
        icon.setBounds(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        setCompoundDrawables(null, icon, null, null);
    }

    /** Back to the button as it was before startAnimation / doneLoadingAnimation. */
    public void revertAnimation() {
        if (state == State.IDLE) return;
        state = State.IDLE;
        setText(savedText);
        setBackground(savedBackground);
        setCompoundDrawables(savedDrawables[0], savedDrawables[1], savedDrawables[2], savedDrawables[3]);
        setEnabled(true);
    }
}

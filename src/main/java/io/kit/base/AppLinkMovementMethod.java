package io.kit.base;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A {@link LinkMovementMethod} which highlights touched urls and handles url clicks.
 * <p/>
 * Added onLinkClickListener, which is called with every url click along with the default behavior.
 * You can check the url with a regex and show and error to user if not probably formatted.
 * Return true in this case to prevent the default behavior to continue.
 * <p/>
 */

public abstract class AppLinkMovementMethod extends LinkMovementMethod {

  /**
   * Spans are looked up as ClickableSpan and then narrowed to URLSpan, so other clickable spans
   * never react.
   */
  private static final Class<ClickableSpan> SPAN_CLASS = ClickableSpan.class;

  /**
   * Shared instance; setOnLinkClickListener refuses to change it.
   */
  private static AppLinkMovementMethod singleInstance;

  /**
   * Reused on every touch, so nothing is allocated per event.
   */
  private final RectF touchedLineBounds = new RectF();
  /**
   * Set by onTouchEvent; the other methods read it and need a touch to have arrived first.
   */
  private TextView textView;
  /**
   * True only when ACTION_DOWN landed on a link; a drag onto a link from elsewhere never clicks.
   */
  private boolean touchStartedOverLink;
  /**
   * Keeps highlight and removal from running twice in a row.
   */
  private boolean isUrlHighlighted;
  private OnLinkClickListener onLinkClickListener;

  protected void dispatchUrlClick(URLSpan span) {
    String url = span.getURL();
    // check if the listener exists and it's action return value
    // if it returned true, this means it has processed the url by itself
    if (onLinkClickListener == null || !onLinkClickListener.onClick(textView, url)) {
      span.onClick(textView);
    }
  }

  /**
   * Finds the url on the given {@link MotionEvent} coordinates for the given {@code textView} and
   * {@code spannable}
   *
   * @return the {@link URLSpan} for the url on the {@link MotionEvent} coordinates
   */
  protected URLSpan findURLSpanUnderTouch(Spannable spannable, MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();

    // Converts view coordinates to layout coordinates: x 120 with 20 left padding and no scroll
    // gives 100.
    x -= textView.getTotalPaddingLeft();
    y -= textView.getTotalPaddingTop();

    x += textView.getScrollX();
    y += textView.getScrollY();

    Layout layout = textView.getLayout();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);

    // The nearest offset is returned even for touches past the end of the line, so the line box
    // must also hold the point.
    touchedLineBounds.left = layout.getLineLeft(line);
    touchedLineBounds.top = layout.getLineTop(line);
    touchedLineBounds.right = layout.getLineWidth(line) + touchedLineBounds.left;
    touchedLineBounds.bottom = layout.getLineBottom(line);
    // the touched line should bound the touch
    if (touchedLineBounds.contains(x, y)) {
      // Gets the spans covering the touched position; the first URLSpan among them wins.
      ClickableSpan[] spans = spannable.getSpans(offset, offset, SPAN_CLASS);
      for (Object span : spans) {
        if (span instanceof URLSpan) {
          return (URLSpan) span;
        }
      }
    }
    // if not span is found return null
    return null;
  }

  /**
   * Highlights the url as the span's background color
   */
  protected void highlightURL(URLSpan span, Spannable spannable) {
    if (isUrlHighlighted) return;
    isUrlHighlighted = true;

    int spanStart = spannable.getSpanStart(span);
    int spanEnd = spannable.getSpanEnd(span);
    spannable.setSpan(new BackgroundColorSpan(textView.getHighlightColor()),
        spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // Setting the text again is what makes the new background span show.
    textView.setText(spannable);
    Selection.setSelection(spannable, spanStart, spanEnd);
  }

  @Override
  public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
    if (textView != this.textView) {
      this.textView = textView;
      // The auto-link mask is cleared once for each new TextView.
      textView.setAutoLinkMask(0);
    }

    // Runs for every action, so dragging off a link drops the highlight.
    URLSpan urlUnderTouch = findURLSpanUnderTouch(spannable, event);
    if (urlUnderTouch != null) {
      highlightURL(urlUnderTouch, spannable);
    } else {
      removeUrlHighlightColor();
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        touchStartedOverLink = urlUnderTouch != null;
        // Consuming DOWN and MOVE keeps the rest of the gesture coming here.
        return true;

      case MotionEvent.ACTION_MOVE:
        return true;

      case MotionEvent.ACTION_UP:
        if (urlUnderTouch != null && touchStartedOverLink) {
          dispatchUrlClick(urlUnderTouch);
          removeUrlHighlightColor();
        } else if (textView.getParent() instanceof ViewGroup) {
          // return the event to the parent for normal processing
          // when no link is found
          ((ViewGroup) textView.getParent()).performClick();
        }
        touchStartedOverLink = false;
        return true;
    }

    // Any other action, such as ACTION_CANCEL, is reported as unhandled.
    return false;
  }

  /**
   * Removes the url background color from the text
   */
  protected void removeUrlHighlightColor() {
    if (!isUrlHighlighted) return;
    isUrlHighlighted = false;

    // The text must be Spannable, or this cast throws.
    Spannable spannable = (Spannable) this.textView.getText();
    // Removes every background span in the text, not only the one added on highlight.
    BackgroundColorSpan[] spans = spannable.getSpans(0, spannable.length(), BackgroundColorSpan.class);
    for (BackgroundColorSpan span : spans) {
      spannable.removeSpan(span);
    }
    textView.setText(spannable);
    Selection.removeSelection(spannable);
  }

  public AppLinkMovementMethod setOnLinkClickListener(final OnLinkClickListener onLinkClickListener) {
    // setting a listener on the shared singleInstance is not allowed
    if (this == singleInstance) {
      throw new UnsupportedOperationException("Setting a click listener on the instance returned " +
          "by getInstance() is not supported. Please use newInstance() or any of the linkify() " +
          "methods instead.");
    }
    this.onLinkClickListener = onLinkClickListener;
    return this;
  }

  /**
   * Used as a callback for every link click with default behavior.
   */
  public interface OnLinkClickListener {
    /**
     * Called on every url click along with the default behavior.
     * This method should return true in order to prevent default behavior.
     *
     * @param textView for the link's text view
     * @param url      The unresolved url
     * @return false for the default {@link URLSpan#onClick(android.view.View)} behavior.
     */
    boolean onClick(TextView textView, String url);
  }

}

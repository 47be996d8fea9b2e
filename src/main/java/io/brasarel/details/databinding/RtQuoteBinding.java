/*
 * Gives typed access to the rt_quote layout: a ConstraintLayout root with two TextViews, two plain
 * line Views and an ImageView. bind finds each by id in a fixed order, quote text first and icon
 * last. It builds the holder only when all five exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.details.R;

public final class RtQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quote;

  @NonNull
  public final TextView caption;

  /**
   * The two line fields are typed as View, so any view type in the layout satisfies the lookup.
   */
  @NonNull
  public final View quoteLineLeft;

  @NonNull
  public final View quoteLineTop;

  @NonNull
  public final ImageView imQuote;

  private RtQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView quote, @NonNull TextView caption, @NonNull View quoteLineLeft, @NonNull View quoteLineTop, @NonNull ImageView imQuote) {
    this.rootView = rootView;
    this.quote = quote;
    this.caption = caption;
    this.quoteLineLeft = quoteLineLeft;
    this.quoteLineTop = quoteLineTop;
    this.imQuote = imQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rt_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not all match their ids: quote reads rt_quote_text and imQuote reads
      // rt_quote_icon.
      id = R.id.rt_quote_text;
      TextView quote = ViewBindings.findChildViewById(rootView, id);
      if (quote == null) {
        break missingId;
      }

      id = R.id.rt_quote_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.rt_quote_line_left;
      View quoteLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (quoteLineLeft == null) {
        break missingId;
      }

      id = R.id.rt_quote_line_top;
      View quoteLineTop = ViewBindings.findChildViewById(rootView, id);
      if (quoteLineTop == null) {
        break missingId;
      }

      id = R.id.rt_quote_icon;
      ImageView imQuote = ViewBindings.findChildViewById(rootView, id);
      if (imQuote == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RtQuoteBinding((ConstraintLayout) rootView, quote, caption, quoteLineLeft, quoteLineTop, imQuote);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when only the icon is absent, the message names rt_quote_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

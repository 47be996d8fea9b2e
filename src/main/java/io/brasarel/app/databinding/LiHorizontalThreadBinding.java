/*
 * Binds the li_horizontal_thread card layout: a CardView root, an inner ConstraintLayout
 * thread_root, and text views for label, topic, tags and publish time. Both inflate overloads
 * delegate to bind. bind resolves the five children in a fixed order and throws naming the first
 * one absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiHorizontalThreadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView threadLabel;

  /**
   * A nested container inside the card, distinct from the CardView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout threadRoot;

  @NonNull
  public final TextView threadTopic;

  private LiHorizontalThreadBinding(@NonNull CardView rootView, @NonNull TextView published,
      @NonNull TextView tags, @NonNull TextView threadLabel,
      @NonNull ConstraintLayout threadRoot, @NonNull TextView threadTopic) {
    this.rootView = rootView;
    this.published = published;
    this.tags = tags;
    this.threadLabel = threadLabel;
    this.threadRoot = threadRoot;
    this.threadTopic = threadTopic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiHorizontalThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiHorizontalThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only shapes layout params. A true attachToParent then
    // adds the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.li_horizontal_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiHorizontalThreadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first absent child. Because id was assigned just before
    // each lookup, the thrown message carries that child's resource name. For example, it names
    // thread_label when published and tags exist but thread_label does not.
    missingId: {
      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.thread_label;
      TextView threadLabel = ViewBindings.findChildViewById(rootView, id);
      if (threadLabel == null) {
        break missingId;
      }

      // Underscore ids in the layout map to camel-case names here, such as thread_root to
      // threadRoot.
      id = R.id.thread_root;
      ConstraintLayout threadRoot = ViewBindings.findChildViewById(rootView, id);
      if (threadRoot == null) {
        break missingId;
      }

      id = R.id.thread_topic;
      TextView threadTopic = ViewBindings.findChildViewById(rootView, id);
      if (threadTopic == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException for any other root type.
      return new LiHorizontalThreadBinding((CardView) rootView, published, tags, threadLabel,
          threadRoot, threadTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

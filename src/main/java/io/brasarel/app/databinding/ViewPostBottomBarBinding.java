/*
 * Binds the view_post_bottom_bar layout: two text views for comments and reaction, and an image
 * view under tvShare. inflate creates the tree, optionally attaches it, and passes the root to
 * bind. bind checks the three IDs in order and throws on the first missing one.
 */
package io.brasarel.app.databinding;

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

import io.brasarel.app.R;

public final class ViewPostBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvReaction;

  /**
   * Typed as ImageView, unlike the two TextView fields. bind's cast fails if the layout puts a
   * TextView under R.id.tvShare.
   */
  @NonNull
  public final ImageView tvShare;

  private ViewPostBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvComments, @NonNull TextView tvReaction, @NonNull ImageView tvShare) {
    this.rootView = rootView;
    this.tvComments = tvComments;
    this.tvReaction = tvReaction;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false. Otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewPostBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_post_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Order is comments, reaction, share. If reaction and share are both missing, the message
    // names tvReaction.
    missingId: {
      id = R.id.tvComments;
      TextView tvComments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvReaction;
      TextView tvReaction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReaction == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ImageView tvShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Built only once all three views are found. The root cast to ConstraintLayout throws for
      // any other root type.
      return new ViewPostBottomBarBinding((ConstraintLayout) rootView, tvComments, tvReaction,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

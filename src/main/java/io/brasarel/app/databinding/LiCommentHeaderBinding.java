/*
 * Binds the li_comment_header layout: a FrameLayout root wrapping a ConstraintLayout named
 * content, plus an image and a text view. Either inflate overload builds the tree and passes it to
 * bind. bind resolves the three children by id, content first, and throws at the first one absent,
 * naming its resource. An instance exists only when all three are present.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  private LiCommentHeaderBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView imageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below, not the inflater, attaches the view. It runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.li_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCommentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // content is typed as a ConstraintLayout, so the view under this id must be one or the
      // assignment's cast throws ClassCastException.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast.
      return new LiCommentHeaderBinding((FrameLayout) rootView, content, imageView, text);
    }
    // If content is present but imageView is absent, id is R.id.imageView here, and text is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

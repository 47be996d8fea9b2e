/*
 * Binds the comment attachment layout to three ImageViews, foreground, image and play, under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind requires all three
 * children and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never holds a null view.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewCommentAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView foreground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView play;

  private ViewCommentAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView foreground, @NonNull ImageView image, @NonNull ImageView play) {
    this.rootView = rootView;
    this.foreground = foreground;
    this.image = image;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root receives parent's layout params. It
   * then adds the root itself only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewCommentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comment_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentAttachmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made. The lookups run foreground, then image, then
    // play, so if image and play are both absent, image is reported.
    int id;
    missingId: {
      id = R.id.foreground;
      ImageView foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException after
      // all three lookups have succeeded.
      return new ViewCommentAttachmentBinding((ConstraintLayout) rootView, foreground, image, play);
    }
    // Converts the id to its resource name, for example text ending in "id/play", so that the
    // failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

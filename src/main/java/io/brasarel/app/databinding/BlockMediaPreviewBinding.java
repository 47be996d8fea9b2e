/*
 * Binds the block_media_preview layout, whose root is a ConstraintLayout, to four typed child
 * views: two ImageViews, a TextView and an AppCompatImageView. inflate builds the tree without
 * letting the inflater attach it and passes the root to bind. bind resolves the children in order
 * and returns a binding only when all four are present.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class BlockMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatImageView mediaType;

  private BlockMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView content, @NonNull TextView count,
      @NonNull AppCompatImageView mediaType) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.count = count;
    this.mediaType = mediaType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params. Attaching
    // is left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.block_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to that child, so the lookups after it are skipped
    // and only the first gap is reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.mediaType;
      AppCompatImageView mediaType = ViewBindings.findChildViewById(rootView, id);
      if (mediaType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast means bind accepts only a
      // ConstraintLayout root.
      return new BlockMediaPreviewBinding((ConstraintLayout) rootView, background, content, count,
          mediaType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

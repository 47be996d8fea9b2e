/*
 * Gives typed access to the include_comment_edit layout: an EditText, two image views and a
 * reply-target text view under a ConstraintLayout root. Callers either inflate the layout here or
 * bind an existing root. Both inflate overloads finish in bind, the only place the private
 * constructor is called. bind finds all four children or throws, naming the first id that is
 * missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeCommentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imReplyTargetCancel;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvReplyTarget;

  private IncludeCommentEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView imReplyTargetCancel, @NonNull ImageView imageView4,
      @NonNull TextView tvReplyTarget) {
    this.rootView = rootView;
    this.editText = editText;
    this.imReplyTargetCancel = imReplyTargetCancel;
    this.imageView4 = imageView4;
    this.tvReplyTarget = tvReplyTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment. The parent is used only for layout params, so
    // bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.include_comment_edit, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommentEditBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: editText, imReplyTargetCancel, imageView4, tvReplyTarget. The first absent
    // view leaves the block through break, with id set to that view's id.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imReplyTargetCancel;
      ImageView imReplyTargetCancel = ViewBindings.findChildViewById(rootView, id);
      if (imReplyTargetCancel == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tvReplyTarget;
      TextView tvReplyTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTarget == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if it is not a ConstraintLayout. The cast
      // runs only once every child has been found.
      return new IncludeCommentEditBinding((ConstraintLayout) rootView, editText,
          imReplyTargetCancel, imageView4, tvReplyTarget);
    }
    // The exception message is the fixed prefix followed by the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

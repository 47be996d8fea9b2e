/*
 * Binds dialog_delete_post, whose root is a ViewSwitcher, to its negative and positive buttons;
 * bind finds both by id under the root and the private constructor keeps them with the root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

/** View binding for layout dialog_delete_post. */
public final class DialogDeletePostBinding implements ViewBinding {
  /**
   * Typed as ViewSwitcher, so getRoot gives callers its child-switching methods without a cast;
   * the cast in bind requires the root to be one.
   */
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  private DialogDeletePostBinding(@NonNull ViewSwitcher rootView, @NonNull Button negative, @NonNull Button positive) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePostBinding bind(@NonNull View rootView) {
    int id;
    // Both buttons are looked up in the whole tree under the ViewSwitcher, not only in its shown
    // child, since findViewById ignores visibility; if negative is missing, positive is never
    // checked and the message names negative.
    missingId: {
      id = R.id.negative;
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new DialogDeletePostBinding((ViewSwitcher) rootView, negative, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

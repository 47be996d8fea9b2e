/*
 * Binds the dialog_setup_app_auth layout, a CoordinatorLayout root with three required children:
 * an ImageView and two TextViews, held in public final fields. bind looks them up in the fixed
 * order imageView2, textView3, textView8. The first one not found stops the lookup and is named in
 * a NullPointerException, so a binding exists only when all three were found. inflate builds the
 * layout and hands it to bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogSetupAppAuthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  private DialogSetupAppAuthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupAppAuthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView2;
      // findChildViewById returns null when no view with this id lies below rootView. The result
      // is assigned to a typed local, so a view of another class with this id fails with
      // ClassCastException rather than with the missing-id error.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new DialogSetupAppAuthBinding((CoordinatorLayout) rootView, imageView2, textView3,
          textView8);
    }
    // Example: if imageView2 is present but textView3 is absent, id still holds R.id.textView3.
    // The message then ends with "id/textView3", and textView8 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSetupAppAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupAppAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setup_app_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

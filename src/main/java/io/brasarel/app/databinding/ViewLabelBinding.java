/*
 * Exposes the three child views of the view_label layout: a hint text, an icon image and the main
 * text, all under a ConstraintLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then calls bind. bind fails on the first ID not found.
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

public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelHint;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView labelText;

  /**
   * Private, so the only way to get an instance is bind, after all three lookups have succeeded.
   */
  private ViewLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelHint,
      @NonNull ImageView labelIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelHint = labelHint;
    this.labelIcon = labelIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is neither attached nor given parent-derived
   * layout params.
   */
  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hint, icon, text. A break leaves id at the failed lookup, which the error path
    // below converts to a resource name.
    missingId: {
      id = R.id.label_hint;
      TextView labelHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelHint == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root throws ClassCastException for any other root type.
      return new ViewLabelBinding((ConstraintLayout) rootView, labelHint, labelIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

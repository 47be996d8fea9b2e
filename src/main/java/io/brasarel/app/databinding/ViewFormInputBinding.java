/*
 * Wraps the view_form_input layout in typed references to its edit field, hint text and toggle
 * button. It uses the same inflate-then-bind flow: bind looks up three child IDs in order and
 * throws on the first one missing, naming it. The root view is stored twice, as the private root
 * and as the public linearLayout4.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewFormInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText formInputEdit;

  @NonNull
  public final TextView formInputHint;

  @NonNull
  public final ToggleButton formInputToggle;

  /**
   * Same object as the root. bind assigns it from the cast root view, not from a child lookup, so
   * it needs no ID and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  private ViewFormInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText formInputEdit,
      @NonNull TextView formInputHint, @NonNull ToggleButton formInputToggle,
      @NonNull ConstraintLayout linearLayout4) {
    this.rootView = rootView;
    this.formInputEdit = formInputEdit;
    this.formInputHint = formInputHint;
    this.formInputToggle = formInputToggle;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching happens by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormInputBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the error path with id still set to the failed lookup. The message
    // therefore names the first absent ID in the order edit, hint, toggle.
    missingId: {
      id = R.id.form_input_edit;
      EditText formInputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (formInputEdit == null) {
        break missingId;
      }

      id = R.id.form_input_hint;
      TextView formInputHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (formInputHint == null) {
        break missingId;
      }

      id = R.id.form_input_toggle;
      ToggleButton formInputToggle = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (formInputToggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This happens before any
      // binding is built, and after all three children were found.
      ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

      return new ViewFormInputBinding((ConstraintLayout) rootView, formInputEdit, formInputHint,
          formInputToggle, linearLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

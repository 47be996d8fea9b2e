/*
 * Binds the forward_option layout, a LinearLayout holding an icon and a title, to an object whose
 * two view fields are never null. inflate creates the layout and calls bind. bind looks up both
 * ids and throws with the missing id's name if either view is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ForwardOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forwardOptionIcon;

  @NonNull
  public final TextView forwardOptionTitle;

  /**
   * Private, so that only bind can create an instance, and only after both lookups succeed.
   */
  private ForwardOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView forwardOptionIcon,
      @NonNull TextView forwardOptionTitle) {
    this.rootView = rootView;
    this.forwardOptionIcon = forwardOptionIcon;
    this.forwardOptionTitle = forwardOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the view. When
    // attachToParent is true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.forward_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardOptionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // The icon is checked first, so if both views are absent the error names
      // forward_option_icon.
      id = R.id.forward_option_icon;
      ImageView forwardOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardOptionIcon == null) {
        break missingId;
      }

      id = R.id.forward_option_title;
      TextView forwardOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (forwardOptionTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ForwardOptionBinding((LinearLayout) rootView, forwardOptionIcon, forwardOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

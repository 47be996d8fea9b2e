/*
 * Holds typed references to the two TextViews inside the include_main_header_drop layout, whose
 * root is a ConstraintLayout. inflate creates the layout and passes its root to bind; bind can
 * also wrap a root inflated elsewhere. bind resolves tvHeaderDropChannel and then
 * tvHeaderDropOrganization, and it throws a NullPointerException naming the first one it cannot
 * find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeMainHeaderDropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeaderDropChannel;

  @NonNull
  public final TextView tvHeaderDropOrganization;

  private IncludeMainHeaderDropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeaderDropChannel, @NonNull TextView tvHeaderDropOrganization) {
    this.rootView = rootView;
    this.tvHeaderDropChannel = tvHeaderDropChannel;
    this.tvHeaderDropOrganization = tvHeaderDropOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainHeaderDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainHeaderDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root for bind; the parent, if any, only
    // contributes layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.include_main_header_drop, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainHeaderDropBinding bind(@NonNull View rootView) {
    int id;
    // If the channel view is missing, the block exits before the organization lookup. The message
    // then names tvHeaderDropChannel even if both views are absent.
    missingId: {
      id = R.id.tvHeaderDropChannel;
      TextView tvHeaderDropChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDropChannel == null) {
        break missingId;
      }

      id = R.id.tvHeaderDropOrganization;
      TextView tvHeaderDropOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDropOrganization == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; it runs only after both lookups
      // succeed.
      return new IncludeMainHeaderDropBinding((ConstraintLayout) rootView, tvHeaderDropChannel,
          tvHeaderDropOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

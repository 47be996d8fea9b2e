/*
 * Holds typed references to the arrow image and two text views of the include_main_header_top
 * layout, rooted in a ConstraintLayout. inflate creates the layout and hands its root to bind, and
 * bind can also be called on an existing root. bind resolves the views in the order arrow,
 * channel, organization, and stops at the first missing one with a NullPointerException naming its
 * id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeMainHeaderTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderTopArrow;

  @NonNull
  public final TextView tvHeaderTopChannel;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be an
   * AppCompatTextView or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvHeaderTopOrganization;

  private IncludeMainHeaderTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeaderTopArrow, @NonNull TextView tvHeaderTopChannel,
      @NonNull AppCompatTextView tvHeaderTopOrganization) {
    this.rootView = rootView;
    this.ivHeaderTopArrow = ivHeaderTopArrow;
    this.tvHeaderTopChannel = tvHeaderTopChannel;
    this.tvHeaderTopOrganization = tvHeaderTopOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainHeaderTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainHeaderTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root itself, which bind
    // requires; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.include_main_header_top, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainHeaderTopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break carries it to the error below, so only the first
    // missing view of the three is reported.
    missingId: {
      id = R.id.ivHeaderTopArrow;
      ImageView ivHeaderTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTopArrow == null) {
        break missingId;
      }

      id = R.id.tvHeaderTopChannel;
      TextView tvHeaderTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTopChannel == null) {
        break missingId;
      }

      id = R.id.tvHeaderTopOrganization;
      // The result is cast to AppCompatTextView on assignment. A plain TextView under this id
      // throws ClassCastException here instead of the missing-view error.
      AppCompatTextView tvHeaderTopOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTopOrganization == null) {
        break missingId;
      }

      return new IncludeMainHeaderTopBinding((ConstraintLayout) rootView, ivHeaderTopArrow,
          tvHeaderTopChannel, tvHeaderTopOrganization);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

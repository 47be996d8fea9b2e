/*
 * Binds the centered toolbar content layout to the ctChannelName, ctMoreChannels and ctOrgName
 * views, and exposes its ConstraintLayout root a second time as toolbarContent. inflate creates
 * the tree and delegates to bind. bind resolves the three children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ViewCenteredToolbarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ctChannelName;

  @NonNull
  public final ImageView ctMoreChannels;

  @NonNull
  public final AppCompatTextView ctOrgName;

  /**
   * Refers to the same object as rootView, so toolbarContent and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout toolbarContent;

  private ViewCenteredToolbarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ctChannelName, @NonNull ImageView ctMoreChannels,
      @NonNull AppCompatTextView ctOrgName, @NonNull ConstraintLayout toolbarContent) {
    this.rootView = rootView;
    this.ctChannelName = ctChannelName;
    this.ctMoreChannels = ctMoreChannels;
    this.ctOrgName = ctOrgName;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenteredToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that layout params come from parent, then adds the view
   * only when attachToParent is true. That case therefore needs a non-null parent.
   */
  @NonNull
  public static ViewCenteredToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_centered_toolbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenteredToolbarContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id that was not
    // found and can be reported.
    int id;
    missingId: {
      id = R.id.ct_channel_name;
      TextView ctChannelName = ViewBindings.findChildViewById(rootView, id);
      if (ctChannelName == null) {
        break missingId;
      }

      id = R.id.ct_more_channels;
      ImageView ctMoreChannels = ViewBindings.findChildViewById(rootView, id);
      if (ctMoreChannels == null) {
        break missingId;
      }

      id = R.id.ct_org_name;
      AppCompatTextView ctOrgName = ViewBindings.findChildViewById(rootView, id);
      if (ctOrgName == null) {
        break missingId;
      }

      // toolbarContent is taken by casting rootView rather than by a lookup, so it has no
      // missing-view check. A root that is not a ConstraintLayout fails on this line with a
      // ClassCastException.
      ConstraintLayout toolbarContent = (ConstraintLayout) rootView;

      return new ViewCenteredToolbarContentBinding((ConstraintLayout) rootView, ctChannelName,
          ctMoreChannels, ctOrgName, toolbarContent);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // "id/ct_org_name" when only the ctOrgName view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

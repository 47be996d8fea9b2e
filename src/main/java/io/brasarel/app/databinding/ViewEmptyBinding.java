/*
 * Binds the empty-state layout to three children, a description TextView, an icon ImageView and a
 * title TextView, under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding has all three fields set.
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

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ImageView emptyViewIcon;

  @NonNull
  public final TextView emptyViewTitle;

  private ViewEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyViewDescription, @NonNull ImageView emptyViewIcon,
      @NonNull TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewDescription = emptyViewDescription;
    this.emptyViewIcon = emptyViewIcon;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to obtain layout params, with attachToRoot false. The root
   * is added to parent afterwards when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the missing view. Because
    // description is looked up first, a layout lacking both description and title reports
    // description.
    int id;
    missingId: {
      id = R.id.emptyViewDescription;
      TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.emptyViewIcon;
      ImageView emptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewIcon == null) {
        break missingId;
      }

      id = R.id.emptyViewTitle;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout,
      // otherwise this cast throws a ClassCastException.
      return new ViewEmptyBinding((ConstraintLayout) rootView, emptyViewDescription, emptyViewIcon,
          emptyViewTitle);
    }
    // getResourceName turns the id into its "package:type/entry" name, for example text ending in
    // "id/emptyViewIcon", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

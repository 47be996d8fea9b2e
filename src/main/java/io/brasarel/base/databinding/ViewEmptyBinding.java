/*
 * Binds the empty-state layout. inflate creates it detached, adds it to the parent only when
 * asked, and passes the root to bind, which resolves the three child views in order and throws
 * naming the first missing id.
 */
package io.brasarel.base.databinding;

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

import io.brasarel.base.R;

/**
 * Holds the icon, title and description of R.layout.view_empty. All three are required, so bind
 * throws rather than return a partly filled binding.
 */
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

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root without
    // attaching it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup falls through on success, and a break leaves id at the failed lookup. If only
    // emptyViewIcon is missing, the description lookup succeeds, id becomes R.id.emptyViewIcon,
    // and the thrown message names it.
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

      // The cast requires the layout root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException, after all three lookups have already succeeded.
      return new ViewEmptyBinding((ConstraintLayout) rootView, emptyViewDescription, emptyViewIcon,
          emptyViewTitle);
    }
    // Reached only through a break; getResourceName renders the failing id as package:type/entry
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the count TextView and smile ImageView of the include_message_smile layout, whose root is
 * a ConstraintLayout. bind resolves count, then smile, and throws a NullPointerException naming
 * the first one missing. IncludeMessageSmilesBinding reuses this bind for each of its included
 * smile layouts.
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

public final class IncludeMessageSmileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView smile;

  private IncludeMessageSmileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ImageView smile) {
    this.rootView = rootView;
    this.count = count;
    this.smile = smile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageSmileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageSmileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind gets the layout root; an attach request is carried out
    // explicitly afterwards.
    View root = inflater.inflate(R.layout.include_message_smile, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageSmileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up within rootView only, so each copy of this layout resolves its own count and
      // smile even when several copies share these ids.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.smile;
      ImageView smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after both lookups have succeeded.
      return new IncludeMessageSmileBinding((ConstraintLayout) rootView, count, smile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

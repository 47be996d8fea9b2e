/*
 * Binds the pinned fragment layout: an included add-content button, wrapped in its own
 * AddContentButtonBinding, and a RecyclerView. inflate inflates the layout and passes its root to
 * bind, which is the only place instances are created. getRoot returns the layout's
 * ConstraintLayout root.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentPinnedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddContentButtonBinding addContent;

  @NonNull
  public final RecyclerView recycler;

  private FragmentPinnedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddContentButtonBinding addContent, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addContent = addContent;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached yet, so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pinned, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinnedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_content;
      // Found as a plain View because it is the root of an included layout.
      View addContent = ViewBindings.findChildViewById(rootView, id);
      if (addContent == null) {
        break missingId;
      }
      // Wraps the include in its own binding before the recycler is checked. The holder keeps this
      // binding, not the raw View.
      AddContentButtonBinding binding_addContent = AddContentButtonBinding.bind(addContent);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPinnedBinding((ConstraintLayout) rootView, binding_addContent, recycler);
    }
    // Reports the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

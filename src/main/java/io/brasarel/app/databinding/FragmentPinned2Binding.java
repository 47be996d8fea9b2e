/*
 * Binds the second pinned layout: an expandable FAB, a news RecyclerView, a VeilRecyclerFrameView
 * and an included empty-content section. bind finds each child by ID. The included section is
 * found as a plain View and wrapped in its own IncludeContentEmptyBinding, which the holder stores
 * instead of the View. Both inflate overloads lead into bind, and getRoot returns the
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

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;
import io.brasarel.editor.ui.components.ExpandableFabView;

public final class FragmentPinned2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableFabView fab;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final IncludeContentEmptyBinding placeholder;

  @NonNull
  public final VeilRecyclerFrameView veil;

  /**
   * Private; only bind builds instances, after all four lookups have succeeded.
   */
  private FragmentPinned2Binding(@NonNull ConstraintLayout rootView, @NonNull ExpandableFabView fab,
      @NonNull RecyclerView newsList, @NonNull IncludeContentEmptyBinding placeholder,
      @NonNull VeilRecyclerFrameView veil) {
    this.rootView = rootView;
    this.fab = fab;
    this.newsList = newsList;
    this.placeholder = placeholder;
    this.veil = veil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinned2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinned2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so that the inflater returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_pinned_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinned2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves the block with id holding the ID that was not found.
    missingId: {
      id = R.id.fab;
      ExpandableFabView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.newsList;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // Typed as View because only the include's root is needed here; its inner views are reached
      // through the nested binding created next.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Runs before the veil lookup, so the nested bind happens even if veil later turns out to be
      // missing.
      IncludeContentEmptyBinding binding_placeholder = IncludeContentEmptyBinding.bind(placeholder);

      id = R.id.veil;
      VeilRecyclerFrameView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentPinned2Binding((ConstraintLayout) rootView, fab, newsList,
          binding_placeholder, veil);
    }
    // Maps the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

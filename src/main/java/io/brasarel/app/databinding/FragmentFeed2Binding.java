/*
 * Binds the fragment_feed_2 layout: a ConstraintLayout root holding an expandable FAB, a news
 * RecyclerView, an included placeholder and a veil frame view. The inflate overloads inflate the
 * layout without attaching and pass the root to bind. bind looks up each child by id in order. The
 * placeholder view is wrapped in its own IncludeContentEmptyBinding, so this binding exposes a
 * nested binding rather than the raw placeholder view. A missing child stops bind with a
 * NullPointerException naming its id. Otherwise all four references are stored together.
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

public final class FragmentFeed2Binding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableFabView fab;

  @NonNull
  public final RecyclerView newsList;

  /**
   * A nested binding built in bind from the view with id placeholder; views inside the placeholder
   * are reached through this object's fields.
   */
  @NonNull
  public final IncludeContentEmptyBinding placeholder;

  @NonNull
  public final VeilRecyclerFrameView veil;

  /**
   * Private; bind calls it only after all four children, including the nested placeholder binding,
   * were obtained.
   */
  private FragmentFeed2Binding(@NonNull ConstraintLayout rootView, @NonNull ExpandableFabView fab,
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
  public static FragmentFeed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only supplies layout params, and the manual
    // addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feed_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeed2Binding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // Lookups run in the order fab, newsList, placeholder, veil, and id holds the one being tried.
    // A tree missing newsList and veil therefore reports newsList.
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
      // Declared as a plain View because it is not stored directly; it only feeds the nested bind
      // call below.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Runs before veil is looked up, so any exception thrown by this nested bind stops the
      // method before veil is checked.
      IncludeContentEmptyBinding binding_placeholder = IncludeContentEmptyBinding.bind(placeholder);

      id = R.id.veil;
      VeilRecyclerFrameView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new FragmentFeed2Binding((ConstraintLayout) rootView, fab, newsList,
          binding_placeholder, veil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the notes fragment layout: a progress bar, an EmptyView, a
 * RecyclerView and the root. Both inflate overloads end in bind, which looks up the three children
 * by ID and is the only place an instance is created. The root is exposed twice: as the private
 * rootView behind getRoot and as the public root field. Both refer to the same ConstraintLayout.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.EmptyView;

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingPv;

  @NonNull
  public final EmptyView notificationsEmptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so only bind creates instances, after it has checked that each child exists.
   */
  private FragmentNotesBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingPv,
      @NonNull EmptyView notificationsEmptyView, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.loadingPv = loadingPv;
    this.notificationsEmptyView = notificationsEmptyView;
    this.recycler = recycler;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits until the next step so that the inflater returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break exits here with id naming the missing view, and the constructor is skipped.
    missingId: {
      id = R.id.loadingPv;
      ProgressBar loadingPv = ViewBindings.findChildViewById(rootView, id);
      if (loadingPv == null) {
        break missingId;
      }

      id = R.id.notificationsEmptyView;
      EmptyView notificationsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Needs no lookup because it is rootView itself. Only the cast can fail, throwing
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentNotesBinding((ConstraintLayout) rootView, loadingPv,
          notificationsEmptyView, recycler, root);
    }
    // Resolves the ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

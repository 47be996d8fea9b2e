/*
 * Binds a notifications layout that holds a progress bar, an EmptyView and a RecyclerView under a
 * ConstraintLayout root. bind resolves these three children by ID and creates the holder; both
 * inflate overloads inflate the layout and then call bind. The public root field and getRoot
 * return the same object.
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

public final class FragmentNotificationsOldBinding implements ViewBinding {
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
   * Private constructor; bind is the only caller and passes only views it has found.
   */
  private FragmentNotificationsOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingPv, @NonNull EmptyView notificationsEmptyView,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout root) {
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
  public static FragmentNotificationsOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notifications_old, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsOldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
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

      // Reuses rootView instead of searching for it. The cast throws ClassCastException if the
      // layout root is another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentNotificationsOldBinding((ConstraintLayout) rootView, loadingPv,
          notificationsEmptyView, recycler, root);
    }
    // Looks up the resource name of the missing ID so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the notifications fragment layout: two progress bars, an EmptyView, a RecyclerView, a
 * Toolbar and the root layout. inflate builds the view tree and passes its root to bind. bind
 * finds the five children by ID in a fixed order and constructs the immutable holder. The public
 * root field and the value returned by getRoot are the same ConstraintLayout.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.EmptyView;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ProgressBar loadingPv;

  @NonNull
  public final EmptyView notificationsEmptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; instances are made only in bind, once every view has been found.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull ProgressBar loadingPv,
      @NonNull EmptyView notificationsEmptyView, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout root, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loadingPv = loadingPv;
    this.notificationsEmptyView = notificationsEmptyView;
    this.recycler = recycler;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects,
    // even when a parent is passed.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break jumps past the constructor, and id holds the ID of the first view not found.
    missingId: {
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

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

      // Taken from rootView without a lookup. Because it sits between the recycler and toolbar
      // checks, a root that is not a ConstraintLayout throws ClassCastException before the toolbar
      // is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Last lookup, so the toolbar is reported missing only when every earlier view was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, loadingIndicator,
          loadingPv, notificationsEmptyView, recycler, root, toolbar);
    }
    // Converts the failing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

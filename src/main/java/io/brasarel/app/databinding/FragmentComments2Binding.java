/*
 * Connects the fragment_comments_2 layout, a ConstraintLayout root, to fourteen required child
 * views, among them a Barrier, a CommentInputView, a Toolbar and an EmptyView. inflate produces
 * the tree detached and hands it to bind. bind resolves the ids one at a time in a fixed order and
 * throws a NullPointerException naming the first one that is absent. The resulting fields are
 * final and never null, so callers can use them without checks while they hold the binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.views.EmptyView;
import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.comments.ui.CommentInputView;

public final class FragmentComments2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that carries its own id in the layout, so it is looked
   * up and required like any other view; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CommentInputView commentInput;

  /**
   * This EmptyView comes from io.kit.base.views, not the io.brasarel.app.views one used by the chat
   * bindings.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView modeClose;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout registerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegistreButton;

  @NonNull
  public final TextView tvRegistreHint;

  /**
   * Takes fourteen views in the same order bind passes them. Several share a type (ImageView,
   * TextView, ConstraintLayout), so swapping two neighbours would still compile but bind the wrong
   * views.
   */
  private FragmentComments2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull CommentInputView commentInput,
      @NonNull EmptyView emptyView, @NonNull ProgressBar loadingIndicator,
      @NonNull ImageView modeClose, @NonNull ImageView modeIcon,
      @NonNull ConstraintLayout modeLayout, @NonNull TextView modeTitle,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout registerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvRegistreButton,
      @NonNull TextView tvRegistreHint) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.commentInput = commentInput;
    this.emptyView = emptyView;
    this.loadingIndicator = loadingIndicator;
    this.modeClose = modeClose;
    this.modeIcon = modeIcon;
    this.modeLayout = modeLayout;
    this.modeTitle = modeTitle;
    this.recycler = recycler;
    this.registerLayout = registerLayout;
    this.toolbar = toolbar;
    this.tvRegistreButton = tvRegistreButton;
    this.tvRegistreHint = tvRegistreHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComments2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComments2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root that bind expects; an
    // attachToParent of true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_comments_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComments2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup below either falls through to the next one or breaks here with id naming the
    // view that was not found.
    missingId: {
      // Lookups run in this order and stop at the first failure. With modeIcon missing, the five
      // earlier lookups succeed, id is left at R.id.modeIcon and the remaining eight are never
      // tried.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.commentInput;
      CommentInputView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // Looked up by R.id.empty_view, not the R.id.emptyView used by the chat bindings, so the two
      // are separate id resources.
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.modeClose;
      ImageView modeClose = ViewBindings.findChildViewById(rootView, id);
      if (modeClose == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.modeTitle;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      ConstraintLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRegistreButton;
      TextView tvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreButton == null) {
        break missingId;
      }

      id = R.id.tvRegistreHint;
      TextView tvRegistreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreHint == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentComments2Binding((ConstraintLayout) rootView, bottomBarrier, commentInput,
          emptyView, loadingIndicator, modeClose, modeIcon, modeLayout, modeTitle, recycler,
          registerLayout, toolbar, tvRegistreButton, tvRegistreHint);
    }
    // getResourceName maps the failing id to its full resource name, ending in id/modeIcon in the
    // example above, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

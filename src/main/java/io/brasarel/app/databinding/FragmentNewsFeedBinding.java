/*
 * Gives the news feed fragment typed, final references to the views of its layout, so callers need
 * no lookups of their own. Callers either inflate the layout with one of the inflate overloads or
 * pass an existing root to bind. Both paths end in bind, which resolves all seven child views and
 * builds one immutable holder. getRoot returns the ConstraintLayout root. The public fields give
 * access to the draft menu and its three buttons, the feed list, and the empty and loading views.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import io.brasarel.app.R;

public final class FragmentNewsFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addArticleDraftButton;

  @NonNull
  public final FloatingActionMenu addDraftButton;

  @NonNull
  public final FloatingActionButton addMediaDraftButton;

  @NonNull
  public final FloatingActionButton addTextDraftButton;

  @NonNull
  public final RecyclerView newsFeedList;

  @NonNull
  public final TextView stateEmpty;

  @NonNull
  public final ProgressBar stateLoading;

  /**
   * Private, so each instance comes from bind, which has already confirmed that every argument was
   * found in the layout.
   */
  private FragmentNewsFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addArticleDraftButton,
      @NonNull FloatingActionMenu addDraftButton,
      @NonNull FloatingActionButton addMediaDraftButton,
      @NonNull FloatingActionButton addTextDraftButton, @NonNull RecyclerView newsFeedList,
      @NonNull TextView stateEmpty, @NonNull ProgressBar stateLoading) {
    this.rootView = rootView;
    this.addArticleDraftButton = addArticleDraftButton;
    this.addDraftButton = addDraftButton;
    this.addMediaDraftButton = addMediaDraftButton;
    this.addTextDraftButton = addTextDraftButton;
    this.newsFeedList = newsFeedList;
    this.stateEmpty = stateEmpty;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given. The parent only supplies layout
    // params here. Attaching is done below so that the inflater returns the layout root, which
    // bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_news_feed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFeedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Any break leaves this labeled block and skips the constructor call. Control then reaches the
    // error path with id still holding the ID of the view that was not found.
    missingId: {
      id = R.id.add_article_draft_button;
      FloatingActionButton addArticleDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addArticleDraftButton == null) {
        break missingId;
      }

      id = R.id.add_draft_button;
      FloatingActionMenu addDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addDraftButton == null) {
        break missingId;
      }

      id = R.id.add_media_draft_button;
      FloatingActionButton addMediaDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addMediaDraftButton == null) {
        break missingId;
      }

      id = R.id.add_text_draft_button;
      FloatingActionButton addTextDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (addTextDraftButton == null) {
        break missingId;
      }

      id = R.id.newsFeedList;
      RecyclerView newsFeedList = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedList == null) {
        break missingId;
      }

      id = R.id.state_empty;
      TextView stateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stateEmpty == null) {
        break missingId;
      }

      id = R.id.state_loading;
      ProgressBar stateLoading = ViewBindings.findChildViewById(rootView, id);
      if (stateLoading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast assumes the layout's root element is
      // a ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentNewsFeedBinding((ConstraintLayout) rootView, addArticleDraftButton,
          addDraftButton, addMediaDraftButton, addTextDraftButton, newsFeedList, stateEmpty,
          stateLoading);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // stateEmpty is reported as the package's id/state_empty entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

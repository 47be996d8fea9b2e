/*
 * Holds direct references to the views of the fragment_story_2 layout so callers need not look
 * them up again. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up six required children by id and builds the holder around a CoordinatorLayout root only
 * if all are found; the first missing id aborts with a NullPointerException naming it. The public
 * fields are final and set once in the private constructor, so an instance keeps pointing at the
 * tree it was bound to.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;
import io.brasarel.app.views.AppPlayerView;
import io.brasarel.editor.ui.components.ExpandableFabView;

public final class FragmentStory2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppPlayerView appPlayer;

  @NonNull
  public final ExpandableFabView fab;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VeilRecyclerFrameView veil;

  private FragmentStory2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppPlayerView appPlayer,
      @NonNull ExpandableFabView fab, @NonNull RecyclerView newsList, @NonNull Toolbar toolbar,
      @NonNull VeilRecyclerFrameView veil) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appPlayer = appPlayer;
    this.fab = fab;
    this.newsList = newsList;
    this.toolbar = toolbar;
    this.veil = veil;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the inflated root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentStory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params can be built from it;
   * attaching is done here by addView, so attachToParent true with a null parent fails with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentStory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_story_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStory2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break the id variable names the first
    // view that was not found and later lookups never run. Example: if appBar and app_player exist
    // but fab does not, binding stops at fab and the message names the fab id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_player;
      AppPlayerView appPlayer = ViewBindings.findChildViewById(rootView, id);
      if (appPlayer == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.veil;
      VeilRecyclerFrameView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentStory2Binding((CoordinatorLayout) rootView, appBar, appPlayer, fab,
          newsList, toolbar, veil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

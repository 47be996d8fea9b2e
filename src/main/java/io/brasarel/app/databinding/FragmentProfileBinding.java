/*
 * Binds the fragment_profile layout, whose CoordinatorLayout root holds an app bar area, two
 * included profile layouts, a ComposeView, a RecyclerView, an empty-state view and the containers
 * for user posts. bind looks up eleven descendants by id in a fixed order and stops at the first
 * one missing, naming it in a NullPointerException. The two included layouts are found as plain
 * views and passed at once to their own binding classes' bind. They are stored as those nested
 * binding objects rather than as views. The root is stored twice, privately for getRoot and
 * publicly as screenRoot.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.brasarel.app.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appBarContent;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds the nested binding built from the view with id demo_profile_view, not that view itself.
   */
  @NonNull
  public final ViewDemoUserProfileBinding demoProfileView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final ComposeView postTabs;

  @NonNull
  public final RecyclerView posts;

  /**
   * Same pattern as demoProfileView, built from the view with id profile_view.
   */
  @NonNull
  public final ViewUserProfileBinding profileView;

  /**
   * Filled by casting the root, not by a lookup, so it can never cause a missing-view error.
   */
  @NonNull
  public final CoordinatorLayout screenRoot;

  @NonNull
  public final FrameLayout userPosts;

  @NonNull
  public final ConstraintLayout userPostsContainer;

  /**
   * Parameters follow field order. Several share a type, such as the two ConstraintLayouts and the
   * two CoordinatorLayouts, so a swapped argument in bind would still compile.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout appBarContent, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ViewDemoUserProfileBinding demoProfileView, @NonNull ConstraintLayout emptyView,
      @NonNull TextView emptyViewText, @NonNull ComposeView postTabs, @NonNull RecyclerView posts,
      @NonNull ViewUserProfileBinding profileView, @NonNull CoordinatorLayout screenRoot,
      @NonNull FrameLayout userPosts, @NonNull ConstraintLayout userPostsContainer) {
    this.rootView = rootView;
    this.appBarContent = appBarContent;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.demoProfileView = demoProfileView;
    this.emptyView = emptyView;
    this.emptyViewText = emptyViewText;
    this.postTabs = postTabs;
    this.posts = posts;
    this.profileView = profileView;
    this.screenRoot = screenRoot;
    this.userPosts = userPosts;
    this.userPostsContainer = userPostsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // it is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_bar_content;
      LinearLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
      if (appBarContent == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.demo_profile_view;
      // Looked up as a plain View. The typed children inside it are exposed through the nested
      // binding built next.
      View demoProfileView = ViewBindings.findChildViewById(rootView, id);
      if (demoProfileView == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws leaves this method before
      // empty_view and the later ids are checked.
      ViewDemoUserProfileBinding binding_demoProfileView = ViewDemoUserProfileBinding.bind(demoProfileView);

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_text;
      TextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.post_tabs;
      // Only the host ComposeView is found here; what it shows is set outside this binding.
      ComposeView postTabs = ViewBindings.findChildViewById(rootView, id);
      if (postTabs == null) {
        break missingId;
      }

      id = R.id.posts;
      RecyclerView posts = ViewBindings.findChildViewById(rootView, id);
      if (posts == null) {
        break missingId;
      }

      id = R.id.profile_view;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      // Same as the demo profile step: an exception from this nested bind stops the lookups that
      // follow.
      ViewUserProfileBinding binding_profileView = ViewUserProfileBinding.bind(profileView);

      // The screen root is the root view itself.
      CoordinatorLayout screenRoot = (CoordinatorLayout) rootView;

      // The CoordinatorLayout cast just above runs before this lookup. If the first nine lookups
      // pass, a root of another type throws ClassCastException there, before user_posts and
      // user_posts_container are checked.
      id = R.id.user_posts;
      FrameLayout userPosts = ViewBindings.findChildViewById(rootView, id);
      if (userPosts == null) {
        break missingId;
      }

      id = R.id.user_posts_container;
      ConstraintLayout userPostsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPostsContainer == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and screenRoot.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarContent, appBarLayout,
          collapsingToolbarLayout, binding_demoProfileView, emptyView, emptyViewText, postTabs,
          posts, binding_profileView, screenRoot, userPosts, userPostsContainer);
    }
    // The name is in package:type/entry form. For example, a missing RecyclerView gives a message
    // ending in :id/posts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

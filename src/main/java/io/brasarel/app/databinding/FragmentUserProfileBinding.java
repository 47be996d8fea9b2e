/*
 * Binds the fragment_user_profile layout, whose root is a VeilLayout. Beneath that root are a
 * CoordinatorLayout, a collapsing app bar, post tabs held in a ComposeView, a posts list, an
 * empty-state view and an included profile layout. inflate builds the tree and hands its root to
 * bind, which searches for fourteen required children one after another and builds the holder only
 * when every one is found. The root itself fills two slots, rootView and framelayout, and the
 * included profile layout is exposed through its own ViewUserProfileBinding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.androidveil.VeilLayout;

import io.brasarel.app.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout collapsingToolbarContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout dividerContainer;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final TextView emptyViewText;

  /**
   * Same object as the private rootView: both are set from the root passed to bind, so this field
   * exposes the root publicly under the name framelayout.
   */
  @NonNull
  public final VeilLayout framelayout;

  @NonNull
  public final ComposeView postTabs;

  @NonNull
  public final RecyclerView posts;

  /**
   * Nested binding built from the view found under id profile_view, rather than that view itself.
   */
  @NonNull
  public final ViewUserProfileBinding profileView;

  @NonNull
  public final TextView reportAbuse;

  @NonNull
  public final CoordinatorLayout screenRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout userPosts;

  private FragmentUserProfileBinding(@NonNull VeilLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout collapsingToolbarContent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View divider,
      @NonNull FrameLayout dividerContainer, @NonNull ConstraintLayout emptyView,
      @NonNull TextView emptyViewText, @NonNull VeilLayout framelayout,
      @NonNull ComposeView postTabs, @NonNull RecyclerView posts,
      @NonNull ViewUserProfileBinding profileView, @NonNull TextView reportAbuse,
      @NonNull CoordinatorLayout screenRoot, @NonNull Toolbar toolbar,
      @NonNull FrameLayout userPosts) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarContent = collapsingToolbarContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider = divider;
    this.dividerContainer = dividerContainer;
    this.emptyView = emptyView;
    this.emptyViewText = emptyViewText;
    this.framelayout = framelayout;
    this.postTabs = postTabs;
    this.posts = posts;
    this.profileView = profileView;
    this.reportAbuse = reportAbuse;
    this.screenRoot = screenRoot;
    this.toolbar = toolbar;
    this.userPosts = userPosts;
  }

  /**
   * Returns the VeilLayout root, which is also framelayout; screenRoot is a descendant
   * CoordinatorLayout and not what this returns.
   */
  @Override
  @NonNull
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails with a NullPointerException at addView; with
   * false, a given parent only supplies layout params for the root.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each sets id first, so on a break the error names the first
    // missing view. Example: with app_bar_layout through empty_view_text present but posts absent,
    // framelayout and post_tabs still succeed and the message names the posts id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_content;
      LinearLayout collapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_container;
      FrameLayout dividerContainer = ViewBindings.findChildViewById(rootView, id);
      if (dividerContainer == null) {
        break missingId;
      }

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

      // There is no lookup here, because findChildViewById searches only below the root. The root
      // is taken directly by cast, and a root that is not a VeilLayout fails with
      // ClassCastException.
      VeilLayout framelayout = (VeilLayout) rootView;

      id = R.id.post_tabs;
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
      // The include is null-checked before its binding is built, so a missing include reports the
      // profile_view id instead of reaching ViewUserProfileBinding.bind with null.
      ViewUserProfileBinding binding_profileView = ViewUserProfileBinding.bind(profileView);

      id = R.id.report_abuse;
      TextView reportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (reportAbuse == null) {
        break missingId;
      }

      id = R.id.screen_root;
      CoordinatorLayout screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Unlike the tags feed binding, this is the AndroidX Toolbar, so the view under this id must
      // be that class or the assignment throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_posts;
      FrameLayout userPosts = ViewBindings.findChildViewById(rootView, id);
      if (userPosts == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, and the nested binding, not the
      // raw profile_view view, is passed.
      return new FragmentUserProfileBinding((VeilLayout) rootView, appBarLayout,
          collapsingToolbarContent, collapsingToolbarLayout, divider, dividerContainer, emptyView,
          emptyViewText, framelayout, postTabs, posts, binding_profileView, reportAbuse,
          screenRoot, toolbar, userPosts);
    }
    // This is reached only through a break, never after the return. getResourceName turns the
    // stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

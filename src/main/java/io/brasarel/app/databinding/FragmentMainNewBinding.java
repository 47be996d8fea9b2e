/*
 * Binds the newer main screen layout, whose root is a DrawerLayout holding an app bar, a player
 * view, a drawer with Compose content, a refreshable tab container and bottom navigation. inflate
 * builds R.layout.fragment_main_new and passes its root to bind. bind checks each child by id in
 * declaration order and constructs this object only when none is missing. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.brasarel.app.R;
import io.brasarel.app.views.AppPlayerView;

public final class FragmentMainNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppPlayerView appPlayer;

  /**
   * Refers to the root itself, so drawer and getRoot() return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final ComposeView drawerContent;

  @NonNull
  public final SwipeRefreshLayout mainRefreshSrl;

  @NonNull
  public final BottomNavigationView mainTabsNavigation;

  @NonNull
  public final FragmentContainerView tabContainer;

  /**
   * Typed as ComposeView here, unlike the Toolbar fields in the other main layouts.
   */
  @NonNull
  public final ComposeView toolbar;

  private FragmentMainNewBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppPlayerView appPlayer, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout drawerContainer, @NonNull ComposeView drawerContent,
      @NonNull SwipeRefreshLayout mainRefreshSrl, @NonNull BottomNavigationView mainTabsNavigation,
      @NonNull FragmentContainerView tabContainer, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appPlayer = appPlayer;
    this.drawer = drawer;
    this.drawerContainer = drawerContainer;
    this.drawerContent = drawerContent;
    this.mainRefreshSrl = mainRefreshSrl;
    this.mainTabsNavigation = mainTabsNavigation;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // Taken by casting the root, which throws ClassCastException rather than the missing-view
      // error if the layout root is not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // Lookups run top to bottom and stop at the first null, so when drawer_container and toolbar
      // are both missing, only drawer_container is reported.
      id = R.id.drawer_container;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      ComposeView drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      id = R.id.mainRefreshSrl;
      SwipeRefreshLayout mainRefreshSrl = ViewBindings.findChildViewById(rootView, id);
      if (mainRefreshSrl == null) {
        break missingId;
      }

      id = R.id.mainTabsNavigation;
      BottomNavigationView mainTabsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainTabsNavigation == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FragmentContainerView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same object.
      return new FragmentMainNewBinding((DrawerLayout) rootView, appBar, appPlayer, drawer,
          drawerContainer, drawerContent, mainRefreshSrl, mainTabsNavigation, tabContainer, toolbar);
    }
    // getResourceName converts the integer id held at the break into a name such as
    // package:id/app_player for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

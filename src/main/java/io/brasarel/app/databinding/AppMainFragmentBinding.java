/*
 * Binds the views of the app_main_fragment layout, whose root is a DrawerLayout, to typed fields
 * so callers can reach them without repeated lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up six child views in a fixed order and builds the binding
 * only if every one is found. Otherwise it throws, naming the first missing id. getRoot returns
 * the drawer root so it can be attached to a fragment or activity.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.brasarel.app.R;

public final class AppMainFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to DrawerLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ComposeView drawer;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final SwipeRefreshLayout mainRefreshSrl;

  @NonNull
  public final BottomNavigationView mainTabs;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final ComposeView toolbar;

  private AppMainFragmentBinding(@NonNull DrawerLayout rootView, @NonNull ComposeView drawer,
      @NonNull FrameLayout drawerContainer, @NonNull SwipeRefreshLayout mainRefreshSrl,
      @NonNull BottomNavigationView mainTabs, @NonNull FrameLayout tabContent,
      @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerContainer = drawerContainer;
    this.mainRefreshSrl = mainRefreshSrl;
    this.mainTabs = mainTabs;
    this.tabContent = tabContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root takes its layout params from it, but never lets the
   * inflater attach. When attachToParent is true the root is added afterwards, so parent must then
   * be non-null.
   */
  @NonNull
  public static AppMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in this order. For example, if drawer is found but drawer_container is not, the error
    // names drawer_container and the later four views are never searched.
    missingId: {
      id = R.id.drawer;
      ComposeView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawer_container;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.mainRefreshSrl;
      SwipeRefreshLayout mainRefreshSrl = ViewBindings.findChildViewById(rootView, id);
      if (mainRefreshSrl == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      BottomNavigationView mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.tab_content;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppMainFragmentBinding((DrawerLayout) rootView, drawer, drawerContainer,
          mainRefreshSrl, mainTabs, tabContent, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen layout: a ConstraintLayout root holding a channels list with refresh,
 * bottom tabs, a tab container, a toolbar and two included header layouts. inflate builds
 * R.layout.fragment_main and passes the root to bind. bind resolves each child by id in a fixed
 * order and wraps the two include roots in their own binding classes before constructing this
 * object. The first missing view ends binding with a NullPointerException carrying its resource
 * name.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.brasarel.app.R;
import io.brasarel.app.views.CenteredToolbar;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included layout found under R.id.channels_header; its views are reached
   * through this nested object, not through fields here.
   */
  @NonNull
  public final IncludeMainHeaderDropBinding channelsHeader;

  @NonNull
  public final LinearLayout channelsListContainer;

  @NonNull
  public final RecyclerView channelsRecyclerRv;

  @NonNull
  public final SwipeRefreshLayout mainRefreshSrl;

  @NonNull
  public final BottomNavigationView mainTabsNavigation;

  /**
   * Same object as rootView, since bind takes it from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout screenRoot;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final IncludeMainHeaderTopBinding toolbarContent;

  @NonNull
  public final View view3;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMainHeaderDropBinding channelsHeader,
      @NonNull LinearLayout channelsListContainer, @NonNull RecyclerView channelsRecyclerRv,
      @NonNull SwipeRefreshLayout mainRefreshSrl, @NonNull BottomNavigationView mainTabsNavigation,
      @NonNull ConstraintLayout screenRoot, @NonNull FrameLayout tabContainer,
      @NonNull CenteredToolbar toolbar, @NonNull IncludeMainHeaderTopBinding toolbarContent,
      @NonNull View view3) {
    this.rootView = rootView;
    this.channelsHeader = channelsHeader;
    this.channelsListContainer = channelsListContainer;
    this.channelsRecyclerRv = channelsRecyclerRv;
    this.mainRefreshSrl = mainRefreshSrl;
    this.mainTabsNavigation = mainTabsNavigation;
    this.screenRoot = screenRoot;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached from any container; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.channels_header;
      View channelsHeader = ViewBindings.findChildViewById(rootView, id);
      if (channelsHeader == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to
      // IncludeMainHeaderDropBinding.bind, which runs before the remaining lookups.
      IncludeMainHeaderDropBinding binding_channelsHeader = IncludeMainHeaderDropBinding.bind(channelsHeader);

      id = R.id.channelsListContainer;
      LinearLayout channelsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelsListContainer == null) {
        break missingId;
      }

      id = R.id.channelsRecyclerRv;
      RecyclerView channelsRecyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerRv == null) {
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

      // Taken by cast, not by lookup, so it cannot trigger the missing-view path; a root of
      // another type throws ClassCastException instead.
      ConstraintLayout screenRoot = (ConstraintLayout) rootView;

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      View toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }
      // Same pattern as the channels header: toolbar_content must exist, then its own binding is
      // built from it.
      IncludeMainHeaderTopBinding binding_toolbarContent = IncludeMainHeaderTopBinding.bind(toolbarContent);

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, binding_channelsHeader,
          channelsListContainer, channelsRecyclerRv, mainRefreshSrl, mainTabsNavigation, screenRoot,
          tabContainer, toolbar, binding_toolbarContent, view3);
    }
    // Reached only by a break, with id set to the view that failed, for example R.id.view3 when
    // every other view is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the older main screen layout: a ConstraintLayout root with a channels list, a dashboard
 * button, refresh, bottom tabs, a tab container, a toolbar and two included headers. inflate
 * builds R.layout.fragment_main_old and passes the root to bind. bind looks up eleven children by
 * id in a fixed order, binding each include through its own binding class as soon as it is found.
 * Only when every lookup succeeds is the private constructor called; otherwise the first missing
 * id is reported in a NullPointerException.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.brasarel.app.R;

public final class FragmentMainOldBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to it only at construction, after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout channelsListContainer;

  @NonNull
  public final RecyclerView channelsRecyclerRv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mainDashboardBtn;

  @NonNull
  public final SwipeRefreshLayout mainRefreshSrl;

  @NonNull
  public final BottomNavigationView mainTabsNavigation;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding for the vgHeaderDrop include; the included layout's views are reached through
   * it.
   */
  @NonNull
  public final IncludeMainHeaderDropBinding vgHeaderDrop;

  @NonNull
  public final IncludeMainHeaderTopBinding vgHeaderTop;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View view3;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentMainOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout channelsListContainer, @NonNull RecyclerView channelsRecyclerRv,
      @NonNull LinearLayout linearLayout, @NonNull ImageView mainDashboardBtn,
      @NonNull SwipeRefreshLayout mainRefreshSrl, @NonNull BottomNavigationView mainTabsNavigation,
      @NonNull FrameLayout tabContainer, @NonNull Toolbar toolbar,
      @NonNull IncludeMainHeaderDropBinding vgHeaderDrop,
      @NonNull IncludeMainHeaderTopBinding vgHeaderTop, @NonNull View view3) {
    this.rootView = rootView;
    this.channelsListContainer = channelsListContainer;
    this.channelsRecyclerRv = channelsRecyclerRv;
    this.linearLayout = linearLayout;
    this.mainDashboardBtn = mainDashboardBtn;
    this.mainRefreshSrl = mainRefreshSrl;
    this.mainTabsNavigation = mainTabsNavigation;
    this.tabContainer = tabContainer;
    this.toolbar = toolbar;
    this.vgHeaderDrop = vgHeaderDrop;
    this.vgHeaderTop = vgHeaderTop;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves the failing id in place; the check
      // order decides which name is reported when several views are missing.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mainDashboardBtn;
      ImageView mainDashboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainDashboardBtn == null) {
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
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vgHeaderDrop;
      View vgHeaderDrop = ViewBindings.findChildViewById(rootView, id);
      if (vgHeaderDrop == null) {
        break missingId;
      }
      // Built only after vgHeaderDrop is confirmed present; if a later view such as view3 is
      // missing, this nested binding is dropped when the exception is thrown.
      IncludeMainHeaderDropBinding binding_vgHeaderDrop = IncludeMainHeaderDropBinding.bind(vgHeaderDrop);

      id = R.id.vgHeaderTop;
      View vgHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (vgHeaderTop == null) {
        break missingId;
      }
      // Same two steps for vgHeaderTop: check the include root, then bind it.
      IncludeMainHeaderTopBinding binding_vgHeaderTop = IncludeMainHeaderTopBinding.bind(vgHeaderTop);

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so a layout with a different root type fails
      // with ClassCastException after every lookup has passed.
      return new FragmentMainOldBinding((ConstraintLayout) rootView, channelsListContainer,
          channelsRecyclerRv, linearLayout, mainDashboardBtn, mainRefreshSrl, mainTabsNavigation,
          tabContainer, toolbar, binding_vgHeaderDrop, binding_vgHeaderTop, view3);
    }
    // Reached only through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

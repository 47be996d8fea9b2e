/*
 * Binds the profile layout, whose SwipeRefreshLayout root wraps tabs and a ViewPager. inflate
 * builds R.layout.fragment_main_profile and passes the root to bind. bind requires the pager and
 * tabs children and throws a NullPointerException naming the first one missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.brasarel.app.R;

public final class FragmentMainProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * The root itself, so refresh and getRoot() return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TabLayout tabs;

  private FragmentMainProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewPager pager, @NonNull SwipeRefreshLayout refresh, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.refresh = refresh;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Cast, not looked up, so a wrong root type throws ClassCastException; it sets no id, so a
      // later failure still reports the lookup that failed.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentMainProfileBinding((SwipeRefreshLayout) rootView, pager, refresh, tabs);
    }
    // id holds R.id.pager or R.id.tabs, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

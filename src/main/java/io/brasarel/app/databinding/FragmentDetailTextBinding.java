/*
 * Binds the fragment_detail_text layout to typed fields: a CoordinatorLayout root holding an app
 * bar, a bottom bar, a scroll container and several text views. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent and then hand it to bind. bind resolves
 * eleven children by id in declaration order and stops at the first one that is absent, throwing
 * with that view's resource name. Otherwise it returns an instance whose fields all hold views
 * from that one tree. The instance holds no other state, so it stays valid as long as the caller
 * keeps the view tree.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentDetailTextBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSourse;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvText;

  /**
   * Private: only bind calls it, passing eleven looked-up views, so none of the fields can be
   * null.
   */
  private FragmentDetailTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PostBottomBar bottobBar, @NonNull TextView postedAt,
      @NonNull NestedScrollView svContent, @NonNull TextView tags, @NonNull Toolbar toolbar,
      @NonNull TextView translate, @NonNull TextView tvHeadline, @NonNull TextView tvSourse,
      @NonNull TextView tvSubHeading, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottobBar = bottobBar;
    this.postedAt = postedAt;
    this.svContent = svContent;
    this.tags = tags;
    this.toolbar = toolbar;
    this.translate = translate;
    this.tvHeadline = tvHeadline;
    this.tvSourse = tvSourse;
    this.tvSubHeading = tvSubHeading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, and passing parent
    // still lets it produce the root's layout params. A null parent with attachToParent true fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailTextBinding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // The first null ends the block, so only the earliest missing view is reported even when
    // several are missing. For a tree lacking both tags and tvText, the message names tags,
    // because tags is looked up fifth and tvText last.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.posted_at;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvSourse;
      TextView tvSourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSourse == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new FragmentDetailTextBinding((CoordinatorLayout) rootView, appbar, bottobBar, postedAt,
          svContent, tags, toolbar, translate, tvHeadline, tvSourse, tvSubHeading, tvText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

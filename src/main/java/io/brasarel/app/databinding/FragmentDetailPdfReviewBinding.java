/*
 * Binds the PDF review detail layout into typed fields: a coordinator container with an app bar,
 * scroll area, toolbar, bottom bar and an included details section. The inflate overloads build
 * the tree and pass it to bind, as a caller with an existing tree can do directly. bind looks
 * children up in order, wraps the included section in IncludeDetailsPdfBinding, and returns the
 * binding only if every lookup succeeded.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentDetailPdfReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PostBottomBar bottobBar;

  /**
   * A nested binding for the included details layout; its fields give access to the views inside
   * that section.
   */
  @NonNull
  public final IncludeDetailsPdfBinding details;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance.
   */
  private FragmentDetailPdfReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PostBottomBar bottobBar,
      @NonNull IncludeDetailsPdfBinding details, @NonNull NestedScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottobBar = bottobBar;
    this.details = details;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPdfReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPdfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_pdf_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPdfReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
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

      // The include is located as a plain View by its include id and then bound with
      // IncludeDetailsPdfBinding.bind. Any exception from that call leaves this method before
      // scroll or toolbar are checked.
      id = R.id.details;
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      IncludeDetailsPdfBinding binding_details = IncludeDetailsPdfBinding.bind(details);

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout throws ClassCastException if the layout's top element is
      // another type.
      return new FragmentDetailPdfReviewBinding((CoordinatorLayout) rootView, appbar, bottobBar,
          binding_details, scroll, toolbar);
    }
    // Only reached through a break; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

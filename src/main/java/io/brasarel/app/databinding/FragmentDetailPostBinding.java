/*
 * Wraps the inflated fragment_detail_post layout and holds typed references to its bottom bar,
 * Compose content host and toolbar. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an existing view tree to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated instance or throws, so
 * every public field is set once an instance exists.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;

public final class FragmentDetailPostBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ComposeView content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, and only after all three lookups have succeeded.
   */
  private FragmentDetailPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull ComposeView content, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is still passed so it can produce the root's
    // layout params, and attaching is done by hand below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_detail_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPostBinding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if bottobBar is found but content is not, id is R.id.content and the message
    // names content.
    missingId: {
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeded, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentDetailPostBinding((ConstraintLayout) rootView, bottobBar, content,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the image viewer fragment layout, exposing its pager, title text and toolbar below a
 * constraint layout root. inflate builds the view and hands it to bind. bind finds the three
 * children in order and builds the binding only if all of them exist; otherwise it throws, naming
 * the first absent id.
 */
package io.brasarel.img_viewer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.brasarel.img_viewer.ui.R;

/**
 * Binding for the image viewer fragment with its pager, title and toolbar.
 */
public final class IvFragmentViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewPager2, so its pages come from an adapter the caller sets; this binding only holds the
   * reference.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  /**
   * Typed as the appcompat Toolbar, not the platform android.widget class.
   */
  @NonNull
  public final Toolbar toolbar;

  private IvFragmentViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IvFragmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvFragmentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iv_fragment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvFragmentViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run pager, then title, then toolbar. If both pager and toolbar were absent, id would
    // still name the pager, since the first miss breaks out.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three views were found. The root is cast only now, so a missing child is reported
      // before a wrong root type.
      return new IvFragmentViewerBinding((ConstraintLayout) rootView, pager, title, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().
        getResourceName(id)));
  }
}

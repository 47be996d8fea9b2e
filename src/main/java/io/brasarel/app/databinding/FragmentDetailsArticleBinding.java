/*
 * Binds the fragment_details_article layout, whose ConstraintLayout root holds a toolbar and a
 * TWebView, to typed fields. inflate inflates the layout unattached, optionally adds it to a
 * parent and passes it to bind. bind finds both children by id and returns an instance, or throws
 * NullPointerException naming the first one missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.web.TWebView;
import io.brasarel.app.R;

public final class FragmentDetailsArticleBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TWebView webview;

  /**
   * Private; bind calls it only with both views found.
   */
  private FragmentDetailsArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TWebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_details_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsArticleBinding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // toolbar is looked up before webview, so when both are missing the message names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      TWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new FragmentDetailsArticleBinding((ConstraintLayout) rootView, toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

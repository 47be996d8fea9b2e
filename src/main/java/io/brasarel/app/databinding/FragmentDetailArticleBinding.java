/*
 * Binds the article detail layout into one typed object: a bottom bar, a horizontal progress view,
 * a toolbar and a web view. Callers inflate through either inflate overload or pass an existing
 * tree to bind. bind looks up each of the four children in a fixed order and builds the object
 * only after all are found. A missing child stops the lookups and raises a NullPointerException
 * carrying that child's resource name.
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
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;
import io.brasarel.app.views.ContentLoadingHorizontalProgress;

public final class FragmentDetailArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final ContentLoadingHorizontalProgress pbProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TWebView wbBrowser;

  /**
   * Private so that bind is the only way to build an instance, which keeps every public field
   * non-null.
   */
  private FragmentDetailArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull ContentLoadingHorizontalProgress pbProgress,
      @NonNull Toolbar toolbar, @NonNull TWebView wbBrowser) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.pbProgress = pbProgress;
    this.toolbar = toolbar;
    this.wbBrowser = wbBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the block below adds the root itself, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailArticleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // This order decides which id is reported when more than one view is missing; for example,
      // with both bottobBar and toolbar absent, the error names bottobBar.
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ContentLoadingHorizontalProgress pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wbBrowser;
      TWebView wbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (wbBrowser == null) {
        break missingId;
      }

      return new FragmentDetailArticleBinding((ConstraintLayout) rootView, bottobBar, pbProgress,
          toolbar, wbBrowser);
    }
    // Only reached through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the preview_web layout, which puts a Toolbar, a SwipeRefreshLayout, a TWebView, a
 * ContentLoadingHorizontalProgress, a PdfViewer and a FrameLayout under a ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind resolves the six children in a fixed order
 * and builds the binding only if all of them are present. The first absent id stops the lookups
 * and goes into the text of a NullPointerException, so views after it are never checked.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.kit.base.web.TWebView;
import io.brasarel.app.R;
import io.brasarel.app.views.ContentLoadingHorizontalProgress;
import io.brasarel.app.views.PdfViewer;

public final class PreviewWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain FrameLayout found by id; this binding only holds the reference and puts nothing into it.
   */
  @NonNull
  public final FrameLayout contentBannerAdContainer;

  @NonNull
  public final PdfViewer previewPdf;

  @NonNull
  public final TWebView previewWebView;

  @NonNull
  public final ContentLoadingHorizontalProgress previewWebViewProgress;

  @NonNull
  public final SwipeRefreshLayout previewWebViewRefresh;

  @NonNull
  public final Toolbar toolbar;

  private PreviewWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentBannerAdContainer, @NonNull PdfViewer previewPdf,
      @NonNull TWebView previewWebView,
      @NonNull ContentLoadingHorizontalProgress previewWebViewProgress,
      @NonNull SwipeRefreshLayout previewWebViewRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentBannerAdContainer = contentBannerAdContainer;
    this.previewPdf = previewPdf;
    this.previewWebView = previewWebView;
    this.previewWebViewProgress = previewWebViewProgress;
    this.previewWebViewRefresh = previewWebViewRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added after
    // inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.preview_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in this order: content_banner_ad_container, previewPdf, previewWebView,
    // previewWebViewProgress, previewWebViewRefresh, toolbar. For example, if both previewPdf and
    // toolbar are absent, the error names previewPdf.
    missingId: {
      id = R.id.content_banner_ad_container;
      FrameLayout contentBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.previewPdf;
      PdfViewer previewPdf = ViewBindings.findChildViewById(rootView, id);
      if (previewPdf == null) {
        break missingId;
      }

      id = R.id.previewWebView;
      TWebView previewWebView = ViewBindings.findChildViewById(rootView, id);
      if (previewWebView == null) {
        break missingId;
      }

      id = R.id.previewWebViewProgress;
      ContentLoadingHorizontalProgress previewWebViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewWebViewProgress == null) {
        break missingId;
      }

      id = R.id.previewWebViewRefresh;
      SwipeRefreshLayout previewWebViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (previewWebViewRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means a layout whose root has another type fails here with
      // ClassCastException.
      return new PreviewWebBinding((ConstraintLayout) rootView, contentBannerAdContainer, previewPdf,
          previewWebView, previewWebViewProgress, previewWebViewRefresh, toolbar);
    }
    // getResourceName turns the int id into a package:type/entry name for the message. For
    // example, it ends in id/toolbar when toolbar was the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

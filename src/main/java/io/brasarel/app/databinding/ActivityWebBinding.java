/*
 * Ties the activity_web layout to typed references: inflate builds the view tree and passes its
 * root to bind, which looks up the PDF viewer, web view, progress bar, refresh layout and toolbar
 * under that root and stores them with it in one object whose fields never change. Both inflate
 * overloads end in bind, which throws rather than return a partly filled binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;
import android.widget.ProgressBar;
import io.brasarel.app.views.PdfViewer;
import io.kit.base.web.TWebView;

/** View binding for layout activity_web. */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given root to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PdfViewer previewPdf;

  @NonNull
  public final TWebView previewWebView;

  @NonNull
  public final ProgressBar previewWebViewProgress;

  @NonNull
  public final SwipeRefreshLayout previewWebViewRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull PdfViewer previewPdf, @NonNull TWebView previewWebView, @NonNull ProgressBar previewWebViewProgress, @NonNull SwipeRefreshLayout previewWebViewRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.previewPdf = previewPdf;
    this.previewWebView = previewWebView;
    this.previewWebViewProgress = previewWebViewProgress;
    this.previewWebViewRefresh = previewWebViewRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent, while parent
    // still supplies layout params; the addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view,
    // skipping the return; e.g. if previewPdf is found but previewWebView is not, id is
    // R.id.previewWebView and the exception message ends with its resource name.
    missingId: {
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
      ProgressBar previewWebViewProgress = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityWebBinding((LinearLayout) rootView, previewPdf, previewWebView, previewWebViewProgress, previewWebViewRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

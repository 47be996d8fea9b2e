/*
 * Binds the PDF detail layout into typed fields: a constraint container holding a bottom bar, a
 * PdfViewer and a toolbar. Either inflate overload builds the tree and passes it to bind. bind
 * finds the three children in order and creates the binding only when none is missing; otherwise
 * it throws with the first missing child's resource name.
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

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;
import io.brasarel.app.views.PdfViewer;

public final class FragmentDetailPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final PdfViewer pdfDetail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after all three lookups succeeded.
   */
  private FragmentDetailPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostBottomBar bottobBar, @NonNull PdfViewer pdfDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottobBar = bottobBar;
    this.pdfDetail = pdfDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the block below adds the root to parent when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_detail_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPdfBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Checked first, so with bottobBar and pdfDetail both absent the error names bottobBar.
      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.pdfDetail;
      PdfViewer pdfDetail = ViewBindings.findChildViewById(rootView, id);
      if (pdfDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentDetailPdfBinding((ConstraintLayout) rootView, bottobBar, pdfDetail,
          toolbar);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

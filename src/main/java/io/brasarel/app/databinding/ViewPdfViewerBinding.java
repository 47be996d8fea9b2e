/*
 * Binds the view_pdf_viewer layout, whose views are inflated directly into a container the caller
 * supplies. The views are an error text, a ContentLoadingProgressBar and a PDFView from the
 * barteksc pdfviewer library. Unlike the other bindings here, it has no parentless inflate and no
 * attach flag. The root it holds is the parent container itself.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import io.brasarel.app.R;

public final class ViewPdfViewerBinding implements ViewBinding {
  /**
   * Typed as View and never cast, because bind receives the caller's container, whatever its
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pdfViewerError;

  @NonNull
  public final ContentLoadingProgressBar pdfViewerProgress;

  @NonNull
  public final PDFView pdfViewerRender;

  private ViewPdfViewerBinding(@NonNull View rootView, @NonNull TextView pdfViewerError,
      @NonNull ContentLoadingProgressBar pdfViewerProgress, @NonNull PDFView pdfViewerRender) {
    this.rootView = rootView;
    this.pdfViewerError = pdfViewerError;
    this.pdfViewerProgress = pdfViewerProgress;
    this.pdfViewerRender = pdfViewerRender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required. The explicit check throws NullPointerException with message "parent"
   * before any inflation.
   */
  @NonNull
  public static ViewPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the layout's views to parent. The lookups
    // in bind therefore search inside parent.
    inflater.inflate(R.layout.view_pdf_viewer, parent);
    // Binds against parent rather than the inflated result, so getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run error, progress, render. The first one absent is the one named in the exception.
    missingId: {
      id = R.id.pdf_viewer_error;
      TextView pdfViewerError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerError == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_progress;
      ContentLoadingProgressBar pdfViewerProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerProgress == null) {
        break missingId;
      }

      id = R.id.pdf_viewer_render;
      PDFView pdfViewerRender = (PDFView) ViewBindings.findChildViewById(rootView, id);
      if (pdfViewerRender == null) {
        break missingId;
      }

      return new ViewPdfViewerBinding(rootView, pdfViewerError, pdfViewerProgress, pdfViewerRender
);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three views of include_pdf_link_preview, two image views and one
 * text view under a ConstraintLayout root. Both inflate overloads inflate the layout and call
 * bind, and IncludePdfBinding.bind calls bind directly on its pdf_link child. bind looks up each
 * id in order and throws naming the first one missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludePdfLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOpen;

  @NonNull
  public final ImageView iconPdf;

  @NonNull
  public final TextView link;

  private IncludePdfLinkPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconOpen, @NonNull ImageView iconPdf, @NonNull TextView link) {
    this.rootView = rootView;
    this.iconOpen = iconOpen;
    this.iconPdf = iconPdf;
    this.link = link;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePdfLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePdfLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the view passed to bind is always the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.include_pdf_link_preview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePdfLinkPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order icon_open, icon_pdf, link decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.icon_open;
      ImageView iconOpen = ViewBindings.findChildViewById(rootView, id);
      if (iconOpen == null) {
        break missingId;
      }

      id = R.id.icon_pdf;
      ImageView iconPdf = ViewBindings.findChildViewById(rootView, id);
      if (iconPdf == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // A root of any other type than ConstraintLayout fails this cast even when all three
      // children exist.
      return new IncludePdfLinkPreviewBinding((ConstraintLayout) rootView, iconOpen, iconPdf, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

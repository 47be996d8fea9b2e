/*
 * Holds typed references to the views of the include_details_pdf layout: a ConstraintLayout root,
 * eight TextViews, a preview ImageView and two included layouts, the gallery cover and the PDF
 * link preview, each wrapped in its own binding. inflate creates the layout and passes its root to
 * bind, or a caller can call bind directly on an existing root. bind looks up the children in a
 * fixed order and constructs the binding only when every one is present. The first missing child
 * aborts with a NullPointerException that names its id.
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

public final class IncludeDetailsPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * Bound from the include found by the gallery id, through GalleryCoverBinding.bind.
   */
  @NonNull
  public final GalleryCoverBinding gallery;

  @NonNull
  public final TextView headline;

  /**
   * Bound from the include found by the pdf_link id, through IncludePdfLinkPreviewBinding.bind;
   * the id and the field name differ only in case style.
   */
  @NonNull
  public final IncludePdfLinkPreviewBinding pdfLink;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvSubHeading;

  private IncludeDetailsPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull GalleryCoverBinding gallery, @NonNull TextView headline,
      @NonNull IncludePdfLinkPreviewBinding pdfLink, @NonNull TextView postedAt,
      @NonNull ImageView previewIcon, @NonNull TextView source, @NonNull TextView tags,
      @NonNull TextView text, @NonNull TextView translate, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.caption = caption;
    this.gallery = gallery;
    this.headline = headline;
    this.pdfLink = pdfLink;
    this.postedAt = postedAt;
    this.previewIcon = previewIcon;
    this.source = source;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root rather than the parent, which is what
    // bind must receive; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.include_details_pdf, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the single-argument overload always
      // passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsPdfBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the statements below, and each break keeps the id of the
    // view just tried. If headline and pdf_link were both absent, only headline would be reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.gallery;
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so an exception it throws ends
      // this bind before the later lookups run.
      GalleryCoverBinding binding_gallery = GalleryCoverBinding.bind(gallery);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.pdf_link;
      View pdfLink = ViewBindings.findChildViewById(rootView, id);
      if (pdfLink == null) {
        break missingId;
      }
      // Same pattern as the gallery: find the include's root first, then let its own binding
      // resolve what lies inside it.
      IncludePdfLinkPreviewBinding binding_pdfLink = IncludePdfLinkPreviewBinding.bind(pdfLink);

      id = R.id.posted_at;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root is cast after every child lookup, so a root of another type surfaces as
      // ClassCastException only when all children exist.
      return new IncludeDetailsPdfBinding((ConstraintLayout) rootView, caption, binding_gallery,
          headline, binding_pdfLink, postedAt, previewIcon, source, tags, text, translate,
          tvSubHeading);
    }
    // getResourceName maps the failing id back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

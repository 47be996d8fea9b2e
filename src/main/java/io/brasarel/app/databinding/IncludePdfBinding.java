/*
 * Holds typed references to every view of the include_pdf layout: a ConstraintLayout root holding
 * a barrier, text views, preview images, a comments view and two nested bindings. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a root
 * already in a hierarchy. bind looks up the thirteen ids in field order and builds the object only
 * when every one is found. Otherwise it throws with the resource name of the first one missing.
 * The references are final, so a binding stays tied to the one view tree it was built from.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  /**
   * Binding of the included card bar, built from the view with id cardActions; that bar's own
   * views are reached through this object, not through rootView.
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  /**
   * Nested binding made by IncludePdfLinkPreviewBinding.bind on the pdf_link view, which checks
   * icon_open, icon_pdf and link and throws on its own if any is absent.
   */
  @NonNull
  public final IncludePdfLinkPreviewBinding pdfLink;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView previewCopyright;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludePdfBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier CardContentBarier,
      @NonNull TextView caption, @NonNull IncludeCardBarBinding cardActions,
      @NonNull CommentsViews commentsView, @NonNull IncludePdfLinkPreviewBinding pdfLink,
      @NonNull TextView postedTime, @NonNull ImageView preview, @NonNull TextView previewCopyright,
      @NonNull ImageView previewIcon, @NonNull TextView readMoreAction, @NonNull TextView tags,
      @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.pdfLink = pdfLink;
    this.postedTime = postedTime;
    this.preview = preview;
    this.previewCopyright = previewCopyright;
    this.previewIcon = previewIcon;
    this.readMoreAction = readMoreAction;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind was given; when inflate ran without attaching, this is
    // the view the caller must add to a container.
    return rootView;
  }

  @NonNull
  public static IncludePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return the
    // parent, while bind needs the include_pdf root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.include_pdf, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePdfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both caption and tags are missing, the message names
    // caption.
    missingId: {
      id = R.id._card_content_barier;
      Barrier CardContentBarier = ViewBindings.findChildViewById(rootView, id);
      if (CardContentBarier == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cardActions;
      // Kept as a plain View because it is only handed to IncludeCardBarBinding.bind, after the
      // null check so that bind never receives null.
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.pdf_link;
      View pdfLink = ViewBindings.findChildViewById(rootView, id);
      if (pdfLink == null) {
        break missingId;
      }
      IncludePdfLinkPreviewBinding binding_pdfLink = IncludePdfLinkPreviewBinding.bind(pdfLink);

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.previewCopyright;
      TextView previewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (previewCopyright == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.readMoreAction;
      TextView readMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (readMoreAction == null) {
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

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child view was found.
      return new IncludePdfBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, binding_pdfLink, postedTime, preview, previewCopyright,
          previewIcon, readMoreAction, tags, text, translate);
    }
    // getResourceName turns the numeric id held on the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

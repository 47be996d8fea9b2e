/*
 * Holds typed references to the views of the include_gallery layout, a ConstraintLayout root
 * holding a constraint Barrier, a Group, a CommentsViews view, an ImageView, several TextViews, a
 * plain View and a nested card-bar binding. inflate creates the layout and delegates to bind, and
 * bind can also wrap an existing root. bind fetches each child by id in declaration order, casting
 * each one to the field's type, and constructs the binding only when none is missing. The first
 * absent id stops binding with a NullPointerException naming that id, so all fields of a
 * constructed instance are non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the _card_content_barier id; the field name follows the id, not Java naming
   * style.
   */
  @NonNull
  public final Barrier CardContentBarier;

  @NonNull
  public final TextView caption;

  /**
   * A nested binding built by IncludeCardBarBinding.bind from the include whose root carries the
   * cardActions id.
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  /**
   * In this layout gallery is a plain ImageView. In the details layouts the same id names an
   * included gallery cover.
   */
  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView galleryCopyright;

  /**
   * A ConstraintLayout Group, which holds no views of its own but refers to other views in the
   * layout by id. A visibility change on it applies to the views it references.
   */
  @NonNull
  public final Group galleryCount;

  @NonNull
  public final TextView galleryCountLabel;

  /**
   * Typed as a plain View, so only View members are available through this field.
   */
  @NonNull
  public final View galleryCountShadow;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final TextView readMoreAction;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  private IncludeGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier CardContentBarier, @NonNull TextView caption,
      @NonNull IncludeCardBarBinding cardActions, @NonNull CommentsViews commentsView,
      @NonNull ImageView gallery, @NonNull TextView galleryCopyright, @NonNull Group galleryCount,
      @NonNull TextView galleryCountLabel, @NonNull View galleryCountShadow,
      @NonNull TextView postedTime, @NonNull TextView readMoreAction, @NonNull TextView tags,
      @NonNull TextView text, @NonNull TextView translate) {
    this.rootView = rootView;
    this.CardContentBarier = CardContentBarier;
    this.caption = caption;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.gallery = gallery;
    this.galleryCopyright = galleryCopyright;
    this.galleryCount = galleryCount;
    this.galleryCountLabel = galleryCountLabel;
    this.galleryCountShadow = galleryCountShadow;
    this.postedTime = postedTime;
    this.readMoreAction = readMoreAction;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so inflate returns the inflated root, which
    // bind needs, while still taking layout params from the parent.
    View root = inflater.inflate(R.layout.include_gallery, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id equal to the lookup that failed. For example, a layout lacking both
    // galleryCount and tags reports galleryCount, the earlier of the two, and the lookups after it
    // never run.
    missingId: {
      id = R.id._card_content_barier;
      // findChildViewById is generic over the result type, so the assignment casts the found view.
      // A view of another type under this id fails with ClassCastException, not the missing-view
      // error.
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
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // Resolving the card bar here means any failure inside its own bind surfaces before
      // commentsView and the later lookups.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      // CommentsViews is a custom view class of the app. It is bound through the same id lookup as
      // the framework widgets.
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryCopyright;
      TextView galleryCopyright = ViewBindings.findChildViewById(rootView, id);
      if (galleryCopyright == null) {
        break missingId;
      }

      id = R.id.galleryCount;
      Group galleryCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryCount == null) {
        break missingId;
      }

      id = R.id.galleryCountLabel;
      TextView galleryCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountLabel == null) {
        break missingId;
      }

      id = R.id.galleryCountShadow;
      View galleryCountShadow = ViewBindings.findChildViewById(rootView, id);
      if (galleryCountShadow == null) {
        break missingId;
      }

      id = R.id.postedTime;
      TextView postedTime = ViewBindings.findChildViewById(rootView, id);
      if (postedTime == null) {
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

      // The root cast comes last, after all fourteen child lookups have succeeded.
      return new IncludeGalleryBinding((ConstraintLayout) rootView, CardContentBarier, caption,
          binding_cardActions, commentsView, gallery, galleryCopyright, galleryCount,
          galleryCountLabel, galleryCountShadow, postedTime, readMoreAction, tags, text, translate);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

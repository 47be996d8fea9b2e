/*
 * Holds typed references to the views of include_social, whose root is a CardView rather than a
 * ConstraintLayout. The layout holds a barrier, a comments view, image and text views, and two
 * nested bindings. Both inflate overloads inflate the layout and pass the root to bind, and bind
 * may also be called on an existing CardView. bind searches the thirteen ids in field order and
 * either returns a binding holding all of them or throws with the resource name of the first one
 * absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class IncludeSocialBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot; a caller that inflated without attaching adds this view
   * to its container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierSource;

  /**
   * Nested binding built from the cardActions view; its views are reached through this object.
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews highlightedComments;

  @NonNull
  public final ImageView iconPinned;

  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final ImageView personAvatar;

  @NonNull
  public final TextView personInfo;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView posted;

  /**
   * Nested binding built from the quoteImage view rather than a direct view reference.
   */
  @NonNull
  public final ViewImageBinding quoteImage;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView translate;

  private IncludeSocialBinding(@NonNull CardView rootView, @NonNull Barrier barrierSource,
      @NonNull IncludeCardBarBinding cardActions,
      @NonNull CommentsViews highlightedComments, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull ImageView personAvatar,
      @NonNull TextView personInfo, @NonNull TextView personName, @NonNull TextView posted,
      @NonNull ViewImageBinding quoteImage, @NonNull TextView quoteText, @NonNull TextView tags,
      @NonNull TextView translate) {
    this.rootView = rootView;
    this.barrierSource = barrierSource;
    this.cardActions = cardActions;
    this.highlightedComments = highlightedComments;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.personAvatar = personAvatar;
    this.personInfo = personInfo;
    this.personName = personName;
    this.posted = posted;
    this.quoteImage = quoteImage;
    this.quoteText = quoteText;
    this.tags = tags;
    this.translate = translate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated CardView, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.include_social, parent, false);
    // A true attachToParent with a null parent fails here, so callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSocialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because lookups run in field order, if personName and tags are both missing, personName is
    // the id reported.
    missingId: {
      id = R.id.barrier_source;
      Barrier barrierSource = ViewBindings.findChildViewById(rootView, id);
      if (barrierSource == null) {
        break missingId;
      }

      id = R.id.cardActions;
      // Held as a plain View because it only feeds IncludeCardBarBinding.bind below, which is
      // reached only once the view is known to exist.
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.highlightedComments;
      CommentsViews highlightedComments = ViewBindings.findChildViewById(rootView, id);
      if (highlightedComments == null) {
        break missingId;
      }

      id = R.id.icon_pinned;
      ImageView iconPinned = ViewBindings.findChildViewById(rootView, id);
      if (iconPinned == null) {
        break missingId;
      }

      id = R.id.icon_pinned_dot;
      TextView iconPinnedDot = ViewBindings.findChildViewById(rootView, id);
      if (iconPinnedDot == null) {
        break missingId;
      }

      id = R.id.personAvatar;
      ImageView personAvatar = ViewBindings.findChildViewById(rootView, id);
      if (personAvatar == null) {
        break missingId;
      }

      id = R.id.personInfo;
      TextView personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.quoteImage;
      // Same pattern as cardActions: fetched as a View and wrapped by ViewImageBinding.bind only
      // after the null check passes.
      View quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }
      ViewImageBinding binding_quoteImage = ViewImageBinding.bind(quoteImage);

      id = R.id.quoteText;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException for any other root type, even after every
      // child was found.
      return new IncludeSocialBinding((CardView) rootView, barrierSource, binding_cardActions,
          highlightedComments, iconPinned, iconPinnedDot, personAvatar, personInfo, personName,
          posted, binding_quoteImage, quoteText, tags, translate);
    }
    // Converts the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

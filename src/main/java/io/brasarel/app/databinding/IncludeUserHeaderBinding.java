/*
 * Holds typed references to the four views of include_user_header: the image view cardAuthorAvatar
 * and the text views cardAuthorName, cardAuthorPostedIn and cardAuthorPostedTime, all under a
 * ConstraintLayout root. It has no nested bindings. The inflate overloads inflate the layout and
 * hand the root to bind, which looks up the four ids in order and throws with the name of the
 * first missing one.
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

public final class IncludeUserHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardAuthorAvatar;

  @NonNull
  public final TextView cardAuthorName;

  @NonNull
  public final TextView cardAuthorPostedIn;

  @NonNull
  public final TextView cardAuthorPostedTime;

  private IncludeUserHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardAuthorAvatar, @NonNull TextView cardAuthorName,
      @NonNull TextView cardAuthorPostedIn, @NonNull TextView cardAuthorPostedTime) {
    this.rootView = rootView;
    this.cardAuthorAvatar = cardAuthorAvatar;
    this.cardAuthorName = cardAuthorName;
    this.cardAuthorPostedIn = cardAuthorPostedIn;
    this.cardAuthorPostedTime = cardAuthorPostedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, which is what a caller adds to a container
    // after inflating without attaching.
    return rootView;
  }

  @NonNull
  public static IncludeUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.include_user_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The avatar is checked first, then name, posted in and posted time, so if the avatar and the
    // name are both missing, the avatar id is reported.
    missingId: {
      id = R.id.card_author_avatar;
      ImageView cardAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.card_author_name;
      TextView cardAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorName == null) {
        break missingId;
      }

      id = R.id.card_author_posted_in;
      TextView cardAuthorPostedIn = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedIn == null) {
        break missingId;
      }

      id = R.id.card_author_posted_time;
      TextView cardAuthorPostedTime = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthorPostedTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children exist.
      return new IncludeUserHeaderBinding((ConstraintLayout) rootView, cardAuthorAvatar,
          cardAuthorName, cardAuthorPostedIn, cardAuthorPostedTime);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

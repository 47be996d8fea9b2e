/*
 * Binds the video card layout. `inflate` creates the `list_item_card_video` tree and delegates to
 * `bind`. `bind` resolves eight required children by id and wraps the two nested blocks,
 * `userView` and `videoView`, in their own binding objects. It throws at the first absent view and
 * otherwise returns an instance with all final fields non-null.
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

public final class ListItemCardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSource;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconPinned;

  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  /**
   * Binding of the included video block, built from the view found under `R.id.videoView`. It is
   * checked last, after `userView`.
   */
  @NonNull
  public final IncludeVideoBinding videoView;

  private ListItemCardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSource, @NonNull TextView headline, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull TextView source, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView, @NonNull IncludeVideoBinding videoView) {
    this.rootView = rootView;
    this.barrierSource = barrierSource;
    this.headline = headline;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.source = source;
    this.translate = translate;
    this.userView = userView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent contributes only layout params. A true
    // `attachToParent` then adds the root manually, which fails with a `NullPointerException` if
    // the parent is null.
    View root = inflater.inflate(R.layout.list_item_card_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardVideoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.barrier_source;
      // `findChildViewById` searches beneath `rootView` by id. This fixed order decides which id
      // is named when several views are missing.
      Barrier barrierSource = ViewBindings.findChildViewById(rootView, id);
      if (barrierSource == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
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

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.userView;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      // Binds the user header before the video block is looked up. If the video block is absent,
      // this nested binding is dropped and `bind` throws.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      id = R.id.videoView;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      // Last nested binding. Once it succeeds, every required view has been found and the
      // constructor below is reached.
      IncludeVideoBinding binding_videoView = IncludeVideoBinding.bind(videoView);

      return new ListItemCardVideoBinding((ConstraintLayout) rootView, barrierSource, headline,
          iconPinned, iconPinnedDot, source, translate, binding_userView, binding_videoView);
    }
    // `id` holds the id of the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

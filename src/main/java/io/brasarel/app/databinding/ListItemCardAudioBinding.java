/*
 * Binds the audio card, a ConstraintLayout whose children include an audio include, a user-header
 * include, a barrier, a pinned icon with its dot, and headline, source and translate text. bind
 * looks up all eight children by id in a fixed order and stops at the first one missing. The two
 * includes are passed to IncludeAudioBinding.bind and IncludeUserHeaderBinding.bind, and only the
 * returned wrappers are stored. Both inflate overloads build the tree and delegate to bind; the
 * object keeps no state besides these references.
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

public final class ListItemCardAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeAudioBinding audioView;

  /**
   * A ConstraintLayout Barrier is a View. It is required like every other child, so the layout
   * must define barrier_source or bind throws.
   */
  @NonNull
  public final Barrier barrierSource;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconPinned;

  /**
   * Typed TextView, not ImageView, even though it sits beside iconPinned.
   */
  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeAudioBinding audioView, @NonNull Barrier barrierSource,
      @NonNull TextView headline, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull TextView source, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.barrierSource = barrierSource;
    this.headline = headline;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.source = source;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the card root for bind, and the parent only shapes
    // the layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardAudioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.audioView;
      View audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }
      // The audio include is wrapped immediately after it is found, so its nested bind runs before
      // any other child here is checked.
      IncludeAudioBinding binding_audioView = IncludeAudioBinding.bind(audioView);

      // The lookup order is audioView, barrier_source, headline, icon_pinned, icon_pinned_dot,
      // source, translate, userView, and the first null decides the error.
      id = R.id.barrier_source;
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
      // The user-header include is wrapped last, once the seven earlier lookups have passed.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // The root cast comes after every lookup. A non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ListItemCardAudioBinding((ConstraintLayout) rootView, binding_audioView,
          barrierSource, headline, iconPinned, iconPinnedDot, source, translate, binding_userView);
    }
    // id names the first absent child. With icon_pinned and source both absent, icon_pinned is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

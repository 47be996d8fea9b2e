/*
 * Holds typed references to the views of the view_floating_player layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up thirteen child IDs in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor. Every reference is
 * final and set once, so one binding always describes exactly one inflated tree.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewFloatingPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reachable only through getRoot. bind casts the view it
   * is given to ConstraintLayout, so a root of any other type throws ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found under R.id.player_preview inside the root. It is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout playerPreview;

  @NonNull
  public final ImageView trackBackward;

  @NonNull
  public final TextView trackDescription;

  @NonNull
  public final TextView trackDuration;

  @NonNull
  public final ImageView trackForward;

  @NonNull
  public final ImageView trackPlayPause;

  @NonNull
  public final TextView trackPosition;

  @NonNull
  public final ImageView trackPreview;

  @NonNull
  public final ImageView trackPreviewCallapseBtn;

  @NonNull
  public final TextView trackPreviewDuration;

  @NonNull
  public final ImageView trackPreviewPlayPauseBtn;

  /**
   * bind casts the view found under R.id.trackTimebar to SeekBar, so a different widget type under
   * that ID throws ClassCastException.
   */
  @NonNull
  public final SeekBar trackTimebar;

  @NonNull
  public final TextView trackTitle;

  /**
   * Private, so instances come only from bind. bind has already checked that every argument was
   * found and is non-null.
   */
  private ViewFloatingPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerPreview, @NonNull ImageView trackBackward,
      @NonNull TextView trackDescription, @NonNull TextView trackDuration,
      @NonNull ImageView trackForward, @NonNull ImageView trackPlayPause,
      @NonNull TextView trackPosition, @NonNull ImageView trackPreview,
      @NonNull ImageView trackPreviewCallapseBtn, @NonNull TextView trackPreviewDuration,
      @NonNull ImageView trackPreviewPlayPauseBtn, @NonNull SeekBar trackTimebar,
      @NonNull TextView trackTitle) {
    this.rootView = rootView;
    this.playerPreview = playerPreview;
    this.trackBackward = trackBackward;
    this.trackDescription = trackDescription;
    this.trackDuration = trackDuration;
    this.trackForward = trackForward;
    this.trackPlayPause = trackPlayPause;
    this.trackPosition = trackPosition;
    this.trackPreview = trackPreview;
    this.trackPreviewCallapseBtn = trackPreviewCallapseBtn;
    this.trackPreviewDuration = trackPreviewDuration;
    this.trackPreviewPlayPauseBtn = trackPreviewPlayPauseBtn;
    this.trackTimebar = trackTimebar;
    this.trackTitle = trackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment. The root
   * therefore gets no layout params from a parent.
   */
  @NonNull
  public static ViewFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ViewFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent is then used only to build
    // layout params, and the returned view is the layout root rather than the parent. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.view_floating_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so inflating a new tree and binding an existing view run the same checks.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the ID when a required child is absent. Throws
   * ClassCastException when a found view has an unexpected type.
   */
  @NonNull
  public static ViewFloatingPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still holds the ID that failed,
    // which the error message then reports.
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path, so only the
    // first missing ID in this order is reported. For example, if both trackBackward and
    // trackTitle are absent, the message names trackBackward.
    missingId: {
      id = R.id.player_preview;
      ConstraintLayout playerPreview = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerPreview == null) {
        break missingId;
      }

      id = R.id.trackBackward;
      ImageView trackBackward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackBackward == null) {
        break missingId;
      }

      id = R.id.trackDescription;
      TextView trackDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackDescription == null) {
        break missingId;
      }

      id = R.id.trackDuration;
      TextView trackDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackDuration == null) {
        break missingId;
      }

      id = R.id.trackForward;
      ImageView trackForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackForward == null) {
        break missingId;
      }

      id = R.id.trackPlayPause;
      ImageView trackPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackPlayPause == null) {
        break missingId;
      }

      id = R.id.trackPosition;
      TextView trackPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackPosition == null) {
        break missingId;
      }

      id = R.id.trackPreview;
      ImageView trackPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackPreview == null) {
        break missingId;
      }

      id = R.id.trackPreviewCallapseBtn;
      ImageView trackPreviewCallapseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackPreviewCallapseBtn == null) {
        break missingId;
      }

      id = R.id.trackPreviewDuration;
      TextView trackPreviewDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackPreviewDuration == null) {
        break missingId;
      }

      id = R.id.trackPreviewPlayPauseBtn;
      ImageView trackPreviewPlayPauseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackPreviewPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.trackTimebar;
      SeekBar trackTimebar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (trackTimebar == null) {
        break missingId;
      }

      id = R.id.trackTitle;
      TextView trackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views. The root cast here runs
      // last.
      return new ViewFloatingPlayerBinding((ConstraintLayout) rootView, playerPreview,
          trackBackward, trackDescription, trackDuration, trackForward, trackPlayPause,
          trackPosition, trackPreview, trackPreviewCallapseBtn, trackPreviewDuration,
          trackPreviewPlayPauseBtn, trackTimebar, trackTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

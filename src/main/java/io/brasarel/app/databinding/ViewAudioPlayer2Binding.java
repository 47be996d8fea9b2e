/*
 * Binds the view_audio_player_2 layout: a ConstraintLayout root with duration, played and progress
 * labels, a play image and an AppCompatSeekBar. Both inflate overloads build the layout and pass
 * the root to bind. bind looks each child up in turn, so the binding is created only when all five
 * exist, and otherwise it throws NullPointerException naming the absent id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ViewAudioPlayer2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelPlayed;

  @NonNull
  public final TextView labelProgress;

  @NonNull
  public final ImageView play;

  /**
   * Typed as AppCompatSeekBar, so SeekBar members are available directly through this field.
   */
  @NonNull
  public final AppCompatSeekBar progressBar;

  private ViewAudioPlayer2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelDuration, @NonNull TextView labelPlayed,
      @NonNull TextView labelProgress, @NonNull ImageView play,
      @NonNull AppCompatSeekBar progressBar) {
    this.rootView = rootView;
    this.labelDuration = labelDuration;
    this.labelPlayed = labelPlayed;
    this.labelProgress = labelProgress;
    this.play = play;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attachToRoot is false. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_audio_player_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayer2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookups follow field order. With both label_played and play missing, only label_played is
    // reported.
    missingId: {
      id = R.id.label_duration;
      TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.label_played;
      TextView labelPlayed = ViewBindings.findChildViewById(rootView, id);
      if (labelPlayed == null) {
        break missingId;
      }

      id = R.id.label_progress;
      TextView labelProgress = ViewBindings.findChildViewById(rootView, id);
      if (labelProgress == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The field progressBar is bound from the id progress_bar, which is the name shown if it is
      // missing.
      id = R.id.progress_bar;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found.
      return new ViewAudioPlayer2Binding((ConstraintLayout) rootView, labelDuration, labelPlayed,
          labelProgress, play, progressBar);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the duration, position, play, pause and seek bar views of the audio
 * player layout, together with its ConstraintLayout root. Both inflate overloads build the view
 * tree and then hand it to bind, which is also the entry point for a tree that already exists.
 * bind looks up each required child by id and throws if one is absent, so a returned binding has
 * every field set. The fields are final and set once in the private constructor, which ties each
 * binding to a single view tree.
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

public final class ViewAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAudioDuration;

  @NonNull
  public final ImageView viewAudioPause;

  @NonNull
  public final ImageView viewAudioPlay;

  @NonNull
  public final TextView viewAudioPosition;

  @NonNull
  public final AppCompatSeekBar viewAudioTimebar;

  private ViewAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAudioDuration, @NonNull ImageView viewAudioPause,
      @NonNull ImageView viewAudioPlay, @NonNull TextView viewAudioPosition,
      @NonNull AppCompatSeekBar viewAudioTimebar) {
    this.rootView = rootView;
    this.viewAudioDuration = viewAudioDuration;
    this.viewAudioPause = viewAudioPause;
    this.viewAudioPlay = viewAudioPlay;
    this.viewAudioPosition = viewAudioPosition;
    this.viewAudioTimebar = viewAudioTimebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root gets layout params suited
   * to parent without being added to it yet. The view is added afterwards only when attachToParent
   * is true, so that case needs a non-null parent.
   */
  @NonNull
  public static ViewAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and control breaks out of
    // the block, id still names the child that was missing. Lookups run in the order written, so
    // when several views are absent only the first one is reported.
    int id;
    missingId: {
      id = R.id.view_audio_duration;
      TextView viewAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDuration == null) {
        break missingId;
      }

      id = R.id.view_audio_pause;
      ImageView viewAudioPause = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPause == null) {
        break missingId;
      }

      id = R.id.view_audio_play;
      ImageView viewAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPlay == null) {
        break missingId;
      }

      id = R.id.view_audio_position;
      TextView viewAudioPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioPosition == null) {
        break missingId;
      }

      id = R.id.view_audio_timebar;
      AppCompatSeekBar viewAudioTimebar = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioTimebar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new ViewAudioPlayerBinding((ConstraintLayout) rootView, viewAudioDuration,
          viewAudioPause, viewAudioPlay, viewAudioPosition, viewAudioTimebar);
    }
    // getResourceName turns the id into a "package:type/entry" string, so a missing pause view
    // produces a message ending in "id/view_audio_pause". A NullPointerException is thrown instead
    // of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the fragment_video layout: a ConstraintLayout root holding back
 * and rotate icons, a title text, a media3 PlayerView, a progress bar and a toolbar overlay view.
 * Both inflate overloads build the view tree and then hand its root to bind. bind resolves each
 * child by id and either returns a complete binding or throws, so a caller never receives one with
 * an unset field. The binding keeps no other state, and getRoot returns the same root that bind
 * was given.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final View toolbarOverlay;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView itemTitle, @NonNull PlayerView playerView, @NonNull ProgressBar progress,
      @NonNull ImageView rotate, @NonNull View toolbarOverlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.itemTitle = itemTitle;
    this.playerView = playerView;
    this.progress = progress;
    this.rotate = rotate;
    this.toolbarOverlay = toolbarOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater, so parent only lends its layout params to the
    // root. The addView call below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so breaking out leaves id naming the first view that
    // was not found. For example, with btnBack present and itemTitle absent, id is R.id.itemTitle
    // and no later lookup runs.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.toolbarOverlay;
      View toolbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverlay == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. A layout root of any type other
      // than ConstraintLayout fails here with ClassCastException.
      return new FragmentVideoBinding((ConstraintLayout) rootView, btnBack, itemTitle, playerView,
          progress, rotate, toolbarOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

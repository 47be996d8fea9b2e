/*
 * View binding for a layout rooted in a LinearLayout with one TextView child. Both inflate
 * overloads create the views and pass the root to bind. bind looks up the message view by id, then
 * either wraps the root and the view or throws, naming the missing id.
 */
package io.brasarel.profile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.profile.ui.R;

/**
 * Holds the message of R.layout.profile_complete_hint (the "complete your profile" hint).
 */
public final class ProfileCompleteHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileMessage;

  private ProfileCompleteHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileMessage) {
    this.rootView = rootView;
    this.profileMessage = profileMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompleteHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached, so the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompleteHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false; when requested, the view is attached in the next step instead.
    View root = inflater.inflate(R.layout.profile_complete_hint, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompleteHintBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.profileMessage;
      TextView profileMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileMessage == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ProfileCompleteHintBinding((LinearLayout) rootView, profileMessage);
    }
    // getResourceName turns the int id into its full "package:id/name" form, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

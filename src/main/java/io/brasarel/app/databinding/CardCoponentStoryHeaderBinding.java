/*
 * Binds the card_coponent_story_header layout, whose root is itself a single TextView. bind needs
 * no lookups: it casts the root and stores it as both the root and the title field.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.brasarel.app.R;

public final class CardCoponentStoryHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView storyTitle;

  private CardCoponentStoryHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoponentStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoponentStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_coponent_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoponentStoryHeaderBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a NullPointerException with a plain message, because
    // there is no id lookup that could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are the same TextView. A root of another type throws a
    // ClassCastException here.
    TextView storyTitle = (TextView) rootView;

    return new CardCoponentStoryHeaderBinding((TextView) rootView, storyTitle);
  }
}

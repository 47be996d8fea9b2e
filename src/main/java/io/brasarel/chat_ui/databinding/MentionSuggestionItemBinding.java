/*
 * Binds one row of the mention suggestion list: a LinearLayout with an avatar ImageView and a name
 * TextView. inflate(inflater, parent, false) lets the row take layout params from the parent
 * without being added to it. bind checks both ids and refuses to build a holder if either is
 * absent.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.chat_ui.R;

public final class MentionSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mentionSuggestionItemAvatar;

  @NonNull
  public final TextView mentionSuggestionItemName;

  /**
   * Private constructor; bind is its only caller and passes views it has already checked for null.
   */
  private MentionSuggestionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mentionSuggestionItemAvatar, @NonNull TextView mentionSuggestionItemName) {
    this.rootView = rootView;
    this.mentionSuggestionItemAvatar = mentionSuggestionItemAvatar;
    this.mentionSuggestionItemName = mentionSuggestionItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach false, lets the root's layout_* attributes resolve
    // against the parent type. The attach itself is left to addView below.
    View root = inflater.inflate(R.layout.mention_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run avatar first, then name. If both are absent, only the avatar id is reported,
      // because the first break ends the block.
      id = R.id.mention_suggestion_item_avatar;
      ImageView mentionSuggestionItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mentionSuggestionItemAvatar == null) {
        break missingId;
      }

      id = R.id.mention_suggestion_item_name;
      TextView mentionSuggestionItemName = ViewBindings.findChildViewById(rootView, id);
      if (mentionSuggestionItemName == null) {
        break missingId;
      }

      return new MentionSuggestionItemBinding((LinearLayout) rootView, mentionSuggestionItemAvatar, mentionSuggestionItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

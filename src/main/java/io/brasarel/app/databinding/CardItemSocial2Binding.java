/*
 * Wraps the card_item_social2 layout so callers reach its card_comment_root child through a typed
 * field instead of repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind finds the child, checks that it exists, and stores it with the root in an immutable
 * instance.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardItemSocial2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved once in bind and never null afterwards; it is a descendant of rootView, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout cardCommentRoot;

  private CardItemSocial2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCommentRoot) {
    this.rootView = rootView;
    this.cardCommentRoot = cardCommentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemSocial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemSocial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs; passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.card_item_social2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemSocial2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_comment_root;
      LinearLayout cardCommentRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardCommentRoot == null) {
        break missingId;
      }

      return new CardItemSocial2Binding((LinearLayout) rootView, cardCommentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

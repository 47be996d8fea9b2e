/*
 * Maps the card_item_text2 layout to a binding with one looked-up child, card_comment_root, inside
 * a LinearLayout root. The constructor is private, so the static factories are the only way to
 * build an instance, and every instance has passed bind's non-null check.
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

public final class CardItemText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardCommentRoot;

  private CardItemText2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCommentRoot) {
    this.rootView = rootView;
    this.cardCommentRoot = cardCommentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static CardItemText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_item_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemText2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.card_comment_root;
      LinearLayout cardCommentRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardCommentRoot == null) {
        break missingId;
      }

      return new CardItemText2Binding((LinearLayout) rootView, cardCommentRoot);
    }
    // Reached only through break, so id is the card_comment_root id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

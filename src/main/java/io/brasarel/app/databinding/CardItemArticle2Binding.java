/*
 * Binds the layout R.layout.card_item_article2, whose root is a LinearLayout, and exposes one
 * nested LinearLayout found by the id card_comment_root. inflate creates the tree and passes its
 * root to bind, and bind either returns the binding or throws when that child is absent.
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

/** ViewBinding adapter for R.layout.card_item_article2. */
@SuppressWarnings("all")
public final class CardItemArticle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardCommentRoot;

  private CardItemArticle2Binding(@NonNull LinearLayout rootView,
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
  public static CardItemArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, and the parent only supplies
    // layout params; a true flag then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_article2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemArticle2Binding bind(@NonNull View rootView) {
    // Every failed lookup breaks out with the id that was missing.
    int id;
    missingId: {
      id = R.id.card_comment_root;
      LinearLayout cardCommentRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardCommentRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new CardItemArticle2Binding((LinearLayout) rootView, cardCommentRoot);
    }
    // Reached only when card_comment_root was not found; the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the large article card, a ConstraintLayout holding headline and translate text plus two
 * included sub-layouts. bind finds each child by id. For the two included children it passes the
 * found view to IncludeArticleBigBinding.bind or IncludeUserHeaderBinding.bind and keeps the
 * returned binding, so callers reach nested views through articleView and userView. Both inflate
 * overloads end in bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemCardArticleBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view found under R.id.articleView, which is passed to the
   * nested bind as its root.
   */
  @NonNull
  public final IncludeArticleBigBinding articleView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardArticleBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeArticleBigBinding articleView, @NonNull TextView headline,
      @NonNull TextView translate, @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.articleView = articleView;
    this.headline = headline;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the card root rather than the parent, which bind
    // needs. attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card_article_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardArticleBigBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.articleView;
      View articleView = ViewBindings.findChildViewById(rootView, id);
      if (articleView == null) {
        break missingId;
      }
      // The nested bind runs before headline is looked up, so anything it throws surfaces before
      // the remaining children are checked.
      IncludeArticleBigBinding binding_articleView = IncludeArticleBigBinding.bind(articleView);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.userView;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      // Like articleView, the raw userView is not kept; only its wrapper reaches the constructor.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all four children are found.
      return new ListItemCardArticleBigBinding((ConstraintLayout) rootView, binding_articleView,
          headline, translate, binding_userView);
    }
    // id holds the first id that failed, in the order articleView, headline, translate, userView.
    // With translate and userView both absent, translate is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

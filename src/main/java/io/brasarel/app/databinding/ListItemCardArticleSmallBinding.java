/*
 * Binds the small article card, a ConstraintLayout with headline and translate text and two
 * included sub-layouts. bind finds each child by id and stops at the first missing one. The
 * article and user-header includes are each passed to their own binding's bind, and those wrappers
 * replace the raw views in the fields. Both inflate overloads end in bind, and the object holds
 * only references.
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

public final class ListItemCardArticleSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses IncludeArticleSmallBinding for the article include; the Big and standard cards use their
   * own include binding types for the same field name.
   */
  @NonNull
  public final IncludeArticleSmallBinding articleView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardArticleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeArticleSmallBinding articleView, @NonNull TextView headline,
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
  public static ListItemCardArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the card's own root, which bind casts. Attaching by hand
    // with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card_article_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardArticleSmallBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.articleView;
      View articleView = ViewBindings.findChildViewById(rootView, id);
      if (articleView == null) {
        break missingId;
      }
      // The nested bind runs as soon as articleView is found, before headline and translate are
      // checked.
      IncludeArticleSmallBinding binding_articleView = IncludeArticleSmallBinding.bind(articleView);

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
      // The user-header include is wrapped last, right before the constructor call.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups pass.
      return new ListItemCardArticleSmallBinding((ConstraintLayout) rootView, binding_articleView,
          headline, translate, binding_userView);
    }
    // id holds the first failing id. If articleView is present but headline is missing, headline
    // is reported even when translate is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the standard article card, a ConstraintLayout with headline and translate text and two
 * included sub-layouts. bind resolves children by id in a fixed order and wraps the article and
 * user-header includes in their own binding types. Only the wrappers are kept in the fields.
 * inflate builds the tree and always delegates to bind; the object holds references only.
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

public final class ListItemCardArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed IncludeArticleBinding, unlike the Big and Small card bindings, which use their own
   * include binding types for the same field name.
   */
  @NonNull
  public final IncludeArticleBinding articleView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeArticleBinding articleView, @NonNull TextView headline,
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
  public static ListItemCardArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately so the layout root, not the parent, goes to bind. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_card_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardArticleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.articleView;
      View articleView = ViewBindings.findChildViewById(rootView, id);
      if (articleView == null) {
        break missingId;
      }
      // The view found under R.id.articleView becomes the root handed to
      // IncludeArticleBinding.bind.
      IncludeArticleBinding binding_articleView = IncludeArticleBinding.bind(articleView);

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
      // The user-header include is wrapped the same way, after the two text views have been found.
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
      // another class.
      return new ListItemCardArticleBinding((ConstraintLayout) rootView, binding_articleView,
          headline, translate, binding_userView);
    }
    // Only reached after a break. id names the child that was missing first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

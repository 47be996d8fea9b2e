/*
 * Binds the social card layout, whose four required children include two nested blocks,
 * `socialView` and `userView`, each wrapped in its own binding. `inflate` creates the
 * `list_item_card_social` tree and delegates to `bind`. `bind` finds each child by id, throwing on
 * the first one absent, and otherwise builds an instance whose fields are all non-null.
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

public final class ListItemCardSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final IncludeSocialBinding socialView;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardSocialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headline,
      @NonNull IncludeSocialBinding socialView, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.headline = headline;
    this.socialView = socialView;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived; inflation itself never attaches.
    // When `attachToParent` is true the root is added manually, and a null parent then throws at
    // `addView`.
    View root = inflater.inflate(R.layout.list_item_card_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardSocialBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.socialView;
      View socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }
      // The nested social block is bound from its own root before `translate` and `userView` are
      // checked. A later miss therefore still aborts the whole bind.
      IncludeSocialBinding binding_socialView = IncludeSocialBinding.bind(socialView);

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
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      return new ListItemCardSocialBinding((ConstraintLayout) rootView, headline,
          binding_socialView, translate, binding_userView);
    }
    // Turns the last assigned id into its resource name so the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

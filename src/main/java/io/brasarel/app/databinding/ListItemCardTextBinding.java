/*
 * Binds the text card layout. `inflate` creates the `list_item_card_text` tree and passes its root
 * to `bind`. `bind` resolves eight required children by id, including the nested `textView` and
 * `userView` blocks, which it wraps in their own binding classes. An instance exists only when
 * every lookup succeeded, so none of its final fields is null. A layout whose root is not a
 * `ConstraintLayout` fails in `bind` with a `ClassCastException`.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemCardTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSource;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView iconPinned;

  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final TextView source;

  /**
   * Not a plain `TextView`: this is the binding for the included text block, so its child views
   * are fields of `IncludeTextBinding`.
   */
  @NonNull
  public final IncludeTextBinding textView;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSource, @NonNull TextView headline, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull TextView source,
      @NonNull IncludeTextBinding textView, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.barrierSource = barrierSource;
    this.headline = headline;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.source = source;
    this.textView = textView;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the returned root is detached and carries
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent is used only for layout params. Attaching happens
    // just below, after a successful inflate, and requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.list_item_card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardTextBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.barrier_source;
      // Each lookup searches below `rootView` by id. Views are checked in this fixed order, which
      // sets which id is reported if more than one is absent.
      Barrier barrierSource = ViewBindings.findChildViewById(rootView, id);
      if (barrierSource == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon_pinned;
      ImageView iconPinned = ViewBindings.findChildViewById(rootView, id);
      if (iconPinned == null) {
        break missingId;
      }

      id = R.id.icon_pinned_dot;
      TextView iconPinnedDot = ViewBindings.findChildViewById(rootView, id);
      if (iconPinnedDot == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // Builds the nested text binding as soon as its root is found, before `translate` and
      // `userView` are checked. A later miss discards it.
      IncludeTextBinding binding_textView = IncludeTextBinding.bind(textView);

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

      return new ListItemCardTextBinding((ConstraintLayout) rootView, barrierSource, headline,
          iconPinned, iconPinnedDot, source, binding_textView, translate, binding_userView);
    }
    // `id` is left at the id of the lookup that returned null, so this gives the missing view's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

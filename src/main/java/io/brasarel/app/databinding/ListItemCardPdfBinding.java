/*
 * Binds the PDF card layout. `inflate` builds the `list_item_card_pdf` view tree and passes its
 * root to `bind`. `bind` looks up each required child by id and builds an instance only when all
 * eight are found. The nested `pdfView` and `userView` blocks get their own binding objects, so
 * their children are reached through those rather than through this class. Every field is final
 * and is set once in the private constructor, so a returned instance holds no null view.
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

public final class ListItemCardPdfBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by `getRoot`. `bind` casts it to `ConstraintLayout`, so a
   * layout with any other root fails there with a `ClassCastException`.
   */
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

  /**
   * Binding of the included PDF block. Its own `bind` built it from the view found under
   * `R.id.pdfView`.
   */
  @NonNull
  public final IncludePdfBinding pdfView;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView translate;

  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemCardPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSource, @NonNull TextView headline, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull IncludePdfBinding pdfView,
      @NonNull TextView source, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.barrierSource = barrierSource;
    this.headline = headline;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.pdfView = pdfView;
    this.source = source;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when `attachToParent` is true, so the parent only supplies
    // layout params. The view is then added by hand below, which means a true flag with a null
    // parent throws a `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.list_item_card_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardPdfBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id names it in the exception.
    int id;
    missingId: {
      id = R.id.barrier_source;
      // `findChildViewById` searches the tree under `rootView` by id. The lookup order decides
      // which id is reported when several views are missing.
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

      id = R.id.pdfView;
      View pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }
      // Binds the included block from its root view. This runs before the later lookups, so if a
      // view further down is missing, `bind` still throws and this nested binding is discarded.
      IncludePdfBinding binding_pdfView = IncludePdfBinding.bind(pdfView);

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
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
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      return new ListItemCardPdfBinding((ConstraintLayout) rootView, barrierSource, headline,
          iconPinned, iconPinnedDot, binding_pdfView, source, translate, binding_userView);
    }
    // `id` still holds the id set just before the failed lookup, so `getResourceName` yields that
    // view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a LinearLayout-rooted section holding a RecyclerView of chats and a "see all"
 * TextView. Both inflate overloads inflate the layout detached and pass the root to bind. bind
 * finds the list first and then the text view, wrapping all three, or throws on the first missing
 * one.
 */
package io.brasarel.promotions.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.promotions.ui.R;

public final class PromoItemChatsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under promo_chats_list; the binding does not set an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView promoChatsList;

  @NonNull
  public final TextView promoSeeAll;

  private PromoItemChatsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView promoChatsList, @NonNull TextView promoSeeAll) {
    this.rootView = rootView;
    this.promoChatsList = promoChatsList;
    this.promoSeeAll = promoSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoItemChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; attaching is handled just below.
    View root = inflater.inflate(R.layout.promo_item_chats_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemChatsListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block funnels every missing view to the single throw below, with id set to the
    // one that was not found.
    missingId: {
      id = R.id.promo_chats_list;
      RecyclerView promoChatsList = ViewBindings.findChildViewById(rootView, id);
      if (promoChatsList == null) {
        break missingId;
      }

      id = R.id.promo_see_all;
      TextView promoSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (promoSeeAll == null) {
        break missingId;
      }

      // Unchecked cast of the root to LinearLayout; any other root type throws ClassCastException.
      return new PromoItemChatsListBinding((LinearLayout) rootView, promoChatsList, promoSeeAll);
    }
    // Converts the numeric id to its "package:id/name" form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

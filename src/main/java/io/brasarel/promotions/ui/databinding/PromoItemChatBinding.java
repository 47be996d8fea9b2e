/*
 * View binding for a row rooted in a LinearLayout that holds an avatar ImageView, a title TextView
 * and a type ImageView. Both inflate overloads create the row unattached and hand it to bind. bind
 * resolves the three children in that order and stops at the first one that is absent, throwing
 * with its resource name.
 */
package io.brasarel.promotions.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.promotions.ui.R;

public final class PromoItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields drop the id prefix: avatar, title and type are found under promo_avatar,
   * promo_title and promo_type.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type;

  private PromoItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView title, @NonNull ImageView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached; the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.promo_item_chat, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, with id left at the id just tried, so the error
    // below names exactly that view.
    missingId: {
      id = R.id.promo_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.promo_type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast unchecked; a row root that is not a LinearLayout throws
      // ClassCastException.
      return new PromoItemChatBinding((LinearLayout) rootView, avatar, title, type);
    }
    // getResourceName gives the readable "package:id/name" of the int id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

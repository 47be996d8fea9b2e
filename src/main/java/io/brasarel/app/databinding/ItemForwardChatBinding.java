/*
 * Binds item_forward_chat: two ImageViews (forwardChatType, forwardChecked), a CircleImageView
 * forwardImage and a TextView forwardName under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind, which looks up the four children in that order. The first one missing
 * stops binding with a NullPointerException naming its resource, so an instance is produced only
 * with all four present.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import io.brasarel.app.R;

public final class ItemForwardChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView forwardChatType;

  @NonNull
  public final ImageView forwardChecked;

  @NonNull
  public final CircleImageView forwardImage;

  @NonNull
  public final TextView forwardName;

  private ItemForwardChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView forwardChatType, @NonNull ImageView forwardChecked,
      @NonNull CircleImageView forwardImage, @NonNull TextView forwardName) {
    this.rootView = rootView;
    this.forwardChatType = forwardChatType;
    this.forwardChecked = forwardChecked;
    this.forwardImage = forwardImage;
    this.forwardName = forwardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the result is the layout's own root; with attachToParent true
    // it is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.item_forward_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardChatBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.forwardChatType;
      ImageView forwardChatType = ViewBindings.findChildViewById(rootView, id);
      if (forwardChatType == null) {
        break missingId;
      }

      id = R.id.forwardChecked;
      ImageView forwardChecked = ViewBindings.findChildViewById(rootView, id);
      if (forwardChecked == null) {
        break missingId;
      }

      id = R.id.forwardImage;
      // The generic lookup takes CircleImageView from this assignment, so a view with this id but
      // another class fails with ClassCastException instead of the missing-view error.
      CircleImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      id = R.id.forwardName;
      TextView forwardName = ViewBindings.findChildViewById(rootView, id);
      if (forwardName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemForwardChatBinding((ConstraintLayout) rootView, forwardChatType,
          forwardChecked, forwardImage, forwardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated user row so its avatar, name and checkbox can be reached as typed fields.
 * Both inflate overloads end in bind, so every lookup lives in bind. bind fails fast on the first
 * child it cannot find, and the object holds only view references.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class LiUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liUserAvatar;

  @NonNull
  public final TextView liUserName;

  /**
   * Same object as rootView and getRoot(). bind casts the root instead of looking it up, because
   * findChildViewById searches only the root's children and never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout liUserRoot;

  @NonNull
  public final CheckBox liUserSelected;

  private LiUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liUserAvatar,
      @NonNull TextView liUserName, @NonNull ConstraintLayout liUserRoot,
      @NonNull CheckBox liUserSelected) {
    this.rootView = rootView;
    this.liUserAvatar = liUserAvatar;
    this.liUserName = liUserName;
    this.liUserRoot = liUserRoot;
    this.liUserSelected = liUserSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than the
    // parent. It still builds layout params for a non-null parent. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.li_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.liUserAvatar;
      ImageView liUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liUserAvatar == null) {
        break missingId;
      }

      id = R.id.liUserName;
      TextView liUserName = ViewBindings.findChildViewById(rootView, id);
      if (liUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // checkbox lookup runs.
      ConstraintLayout liUserRoot = (ConstraintLayout) rootView;

      id = R.id.liUserSelected;
      CheckBox liUserSelected = ViewBindings.findChildViewById(rootView, id);
      if (liUserSelected == null) {
        break missingId;
      }

      return new LiUserBinding((ConstraintLayout) rootView, liUserAvatar, liUserName, liUserRoot,
          liUserSelected);
    }
    // Reached only through a break, with id naming the first missing child. If both liUserName and
    // liUserSelected are absent, liUserName is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

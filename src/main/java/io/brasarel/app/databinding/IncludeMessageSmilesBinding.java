/*
 * Holds bindings for six copies of the smile layout inside the include_message_smiles layout,
 * whose root is a LinearLayout. Each copy is found by its own include id (angry, cry, haha, like,
 * love, wow), and its root is passed to IncludeMessageSmileBinding.bind. That bind looks up count
 * and smile inside the copy alone, so the repeated ids never collide. Binding stops at the first
 * missing include or at the first failure inside a nested bind.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class IncludeMessageSmilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these six fields is a separate IncludeMessageSmileBinding with its own count and smile
   * views, reached through the include id of that copy.
   */
  @NonNull
  public final IncludeMessageSmileBinding angry;

  @NonNull
  public final IncludeMessageSmileBinding cry;

  @NonNull
  public final IncludeMessageSmileBinding haha;

  @NonNull
  public final IncludeMessageSmileBinding like;

  @NonNull
  public final IncludeMessageSmileBinding love;

  @NonNull
  public final IncludeMessageSmileBinding wow;

  private IncludeMessageSmilesBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeMessageSmileBinding angry, @NonNull IncludeMessageSmileBinding cry,
      @NonNull IncludeMessageSmileBinding haha, @NonNull IncludeMessageSmileBinding like,
      @NonNull IncludeMessageSmileBinding love, @NonNull IncludeMessageSmileBinding wow) {
    this.rootView = rootView;
    this.angry = angry;
    this.cry = cry;
    this.haha = haha;
    this.like = like;
    this.love = love;
    this.wow = wow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMessageSmilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMessageSmilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the LinearLayout root for bind, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.include_message_smiles, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMessageSmilesBinding bind(@NonNull View rootView) {
    int id;
    // The includes are checked in the order angry, cry, haha, like, love, wow. If angry and wow
    // were both missing, only angry would be named.
    missingId: {
      id = R.id.angry;
      View angry = ViewBindings.findChildViewById(rootView, id);
      if (angry == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found. An include lacking count or smile
      // throws from that bind, naming the inner id, before any later include is looked up.
      IncludeMessageSmileBinding binding_angry = IncludeMessageSmileBinding.bind(angry);

      id = R.id.cry;
      View cry = ViewBindings.findChildViewById(rootView, id);
      if (cry == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_cry = IncludeMessageSmileBinding.bind(cry);

      id = R.id.haha;
      View haha = ViewBindings.findChildViewById(rootView, id);
      if (haha == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_haha = IncludeMessageSmileBinding.bind(haha);

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_like = IncludeMessageSmileBinding.bind(like);

      id = R.id.love;
      View love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_love = IncludeMessageSmileBinding.bind(love);

      id = R.id.wow;
      View wow = ViewBindings.findChildViewById(rootView, id);
      if (wow == null) {
        break missingId;
      }
      IncludeMessageSmileBinding binding_wow = IncludeMessageSmileBinding.bind(wow);

      // The root is cast to LinearLayout only after all six nested bindings succeed. Unlike the
      // single smile layout, this root is not a ConstraintLayout.
      return new IncludeMessageSmilesBinding((LinearLayout) rootView, binding_angry, binding_cry,
          binding_haha, binding_like, binding_love, binding_wow);
    }
    // Names the failing include id in the exception; failures inside a nested bind come from that
    // bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_accept_privacy_policy to a LinearLayout root, a title text and two buttons,
 * disagree and agree. inflate creates the tree and forwards its root to bind, which resolves all
 * three children by id before the private constructor stores them, so holders of a binding can use
 * every field without null checks.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.app.R;

/**
 * View binding of dialog_accept_privacy_policy: the privacy-policy / terms dialog (TermsOfUseDialog).
 */
public final class DialogAcceptPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button disagree;

  @NonNull
  public final Button agree;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private DialogAcceptPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull Button disagree, @NonNull Button agree) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.disagree = disagree;
    this.agree = agree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_accept_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control jumps past the return; getResourceName turns the int id in
    // hand into a readable name, such as one ending in id/agree when only the agree button is
    // absent, and that name goes into the NullPointerException.
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.agree;
      Button agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      return new DialogAcceptPrivacyPolicyBinding((LinearLayout) rootView, dialogTitle, disagree, agree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

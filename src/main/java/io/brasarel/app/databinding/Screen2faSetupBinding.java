/*
 * Binds the screen_2fa_setup layout: a ScrollView root containing an ImageView, a TextView, an
 * inner ConstraintLayout and an included card. bind looks up the first three directly. It then
 * finds the otp_card view and binds it with Screen2faOtpCardBinding.bind, which in turn binds its
 * barcode and manual includes, so binding runs three levels deep. A missing view throws a
 * NullPointerException from whichever bind call found it missing.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Screen2faSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final ConstraintLayout authRoot;

  @NonNull
  public final TextView authTitle;

  /**
   * Holds the card's full binding, so card views are reached through it, as in
   * otpCard.authOtpCode, rather than through this class.
   */
  @NonNull
  public final Screen2faOtpCardBinding otpCard;

  private Screen2faSetupBinding(@NonNull ScrollView rootView, @NonNull ImageView authLogo,
      @NonNull ConstraintLayout authRoot, @NonNull TextView authTitle,
      @NonNull Screen2faOtpCardBinding otpCard) {
    this.rootView = rootView;
    this.authLogo = authLogo;
    this.authRoot = authRoot;
    this.authTitle = authTitle;
    this.otpCard = otpCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Screen2faSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Screen2faSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done afterwards and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.screen_2fa_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Screen2faSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auth_logo;
      ImageView authLogo = ViewBindings.findChildViewById(rootView, id);
      if (authLogo == null) {
        break missingId;
      }

      id = R.id.auth_root;
      ConstraintLayout authRoot = ViewBindings.findChildViewById(rootView, id);
      if (authRoot == null) {
        break missingId;
      }

      id = R.id.auth_title;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.otp_card;
      View otpCard = ViewBindings.findChildViewById(rootView, id);
      if (otpCard == null) {
        break missingId;
      }
      // The found view becomes the root of the nested card binding, and that binding's checks run
      // here. A view missing inside the card therefore makes this call fail too.
      Screen2faOtpCardBinding binding_otpCard = Screen2faOtpCardBinding.bind(otpCard);

      return new Screen2faSetupBinding((ScrollView) rootView, authLogo, authRoot, authTitle,
          binding_otpCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

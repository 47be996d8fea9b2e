/*
 * Binds the include_2fa_barcode layout: a ConstraintLayout root with the AuthStepQrTitle and
 * AuthStepQrText texts, the authBarcode image, the authActionSwitchToManual text and the
 * authGroupBarcode Group. bind resolves these five children by id and throws if any is missing.
 * inflate creates the tree and defers to bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class Include2faBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AuthStepQrText;

  @NonNull
  public final TextView AuthStepQrTitle;

  @NonNull
  public final TextView authActionSwitchToManual;

  @NonNull
  public final ImageView authBarcode;

  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to every view it
   * references. It is not the parent of those views.
   */
  @NonNull
  public final Group authGroupBarcode;

  private Include2faBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AuthStepQrText, @NonNull TextView AuthStepQrTitle,
      @NonNull TextView authActionSwitchToManual, @NonNull ImageView authBarcode,
      @NonNull Group authGroupBarcode) {
    this.rootView = rootView;
    this.AuthStepQrText = AuthStepQrText;
    this.AuthStepQrTitle = AuthStepQrTitle;
    this.authActionSwitchToManual = authActionSwitchToManual;
    this.authBarcode = authBarcode;
    this.authGroupBarcode = authGroupBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Include2faBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Include2faBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives this layout's root and not the parent.
    // A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_2fa_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Include2faBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two capitalized fields come from ids with a leading underscore, _auth_step_qr_text and
      // _auth_step_qr_title. A search for an id spelled like the field will not find them.
      id = R.id._auth_step_qr_text;
      TextView AuthStepQrText = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepQrText == null) {
        break missingId;
      }

      id = R.id._auth_step_qr_title;
      TextView AuthStepQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (AuthStepQrTitle == null) {
        break missingId;
      }

      id = R.id.auth_action_switch_to_manual;
      TextView authActionSwitchToManual = ViewBindings.findChildViewById(rootView, id);
      if (authActionSwitchToManual == null) {
        break missingId;
      }

      id = R.id.auth_barcode;
      ImageView authBarcode = ViewBindings.findChildViewById(rootView, id);
      if (authBarcode == null) {
        break missingId;
      }

      id = R.id.auth_group_barcode;
      Group authGroupBarcode = ViewBindings.findChildViewById(rootView, id);
      if (authGroupBarcode == null) {
        break missingId;
      }

      // All five lookups passed. The root must be a ConstraintLayout for this cast to succeed.
      return new Include2faBarcodeBinding((ConstraintLayout) rootView, AuthStepQrText,
          AuthStepQrTitle, authActionSwitchToManual, authBarcode, authGroupBarcode);
    }
    // Example: if only auth_group_barcode is absent, the first four lookups succeed and id ends as
    // R.id.auth_group_barcode. The exception message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

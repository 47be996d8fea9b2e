/*
 * Wraps the PDF attachment layout's root, which binds no children by id; bind rejects a null root
 * and casts it to ConstraintLayout, throwing ClassCastException for any other type.
 */
package io.brasarel.messaging.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.messaging.ui.R;

public final class MsgAttachmentPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MsgAttachmentPdfBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAttachmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAttachmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root and not the parent; attachment then
    // happens only on request, with parent required to be non-null.
    View root = inflater.inflate(R.layout.msg_attachment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAttachmentPdfBinding bind(@NonNull View rootView) {
    // Enforces the non-null contract at runtime with the parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsgAttachmentPdfBinding((ConstraintLayout) rootView);
  }
}

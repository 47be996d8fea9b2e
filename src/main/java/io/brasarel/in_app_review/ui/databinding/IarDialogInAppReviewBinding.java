/*
 * Binds the in-app review dialog layout to typed fields: inflate builds the view tree from its
 * layout resource and passes the root to bind, which finds seven children by id and stores them
 * with the root in a final holder. The first child not found stops bind with an exception naming
 * its id, so a returned binding has every field set.
 */
package io.brasarel.in_app_review.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.in_app_review.ui.R;

public final class IarDialogInAppReviewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView iarDontAsk;

  @NonNull
  public final ImageView iarLogo;

  @NonNull
  public final TextView iarMessage;

  @NonNull
  public final TextView iarPopupNo;

  @NonNull
  public final TextView iarPopupYes;

  @NonNull
  public final TextView iarRemindMe;

  @NonNull
  public final TextView iarTitle;

  private IarDialogInAppReviewBinding(@NonNull FrameLayout rootView, @NonNull TextView iarDontAsk,
      @NonNull ImageView iarLogo, @NonNull TextView iarMessage, @NonNull TextView iarPopupNo,
      @NonNull TextView iarPopupYes, @NonNull TextView iarRemindMe, @NonNull TextView iarTitle) {
    this.rootView = rootView;
    this.iarDontAsk = iarDontAsk;
    this.iarLogo = iarLogo;
    this.iarMessage = iarMessage;
    this.iarPopupNo = iarPopupNo;
    this.iarPopupYes = iarPopupYes;
    this.iarRemindMe = iarRemindMe;
    this.iarTitle = iarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IarDialogInAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IarDialogInAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent supply layout params while inflate still returns
    // the layout root, which is what bind needs; attaching then happens below.
    View root = inflater.inflate(R.layout.iar_dialog_in_app_review, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IarDialogInAppReviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, with id still set to it: if iar_logo
    // and iar_title are both absent, iar_logo is named.
    missingId: {
      id = R.id.iar_dont_ask;
      TextView iarDontAsk = ViewBindings.findChildViewById(rootView, id);
      if (iarDontAsk == null) {
        break missingId;
      }

      id = R.id.iar_logo;
      ImageView iarLogo = ViewBindings.findChildViewById(rootView, id);
      if (iarLogo == null) {
        break missingId;
      }

      id = R.id.iar_message;
      TextView iarMessage = ViewBindings.findChildViewById(rootView, id);
      if (iarMessage == null) {
        break missingId;
      }

      id = R.id.iar_popup_no;
      TextView iarPopupNo = ViewBindings.findChildViewById(rootView, id);
      if (iarPopupNo == null) {
        break missingId;
      }

      id = R.id.iar_popup_yes;
      TextView iarPopupYes = ViewBindings.findChildViewById(rootView, id);
      if (iarPopupYes == null) {
        break missingId;
      }

      id = R.id.iar_remind_me;
      TextView iarRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (iarRemindMe == null) {
        break missingId;
      }

      id = R.id.iar_title;
      TextView iarTitle = ViewBindings.findChildViewById(rootView, id);
      if (iarTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new IarDialogInAppReviewBinding((FrameLayout) rootView, iarDontAsk, iarLogo,
          iarMessage, iarPopupNo, iarPopupYes, iarRemindMe, iarTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

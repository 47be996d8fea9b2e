/*
 * Binds the article attachment layout: inflate builds it from the layout resource and passes the
 * root to bind, which finds the description, image, source and title children by id and stores
 * them with the root in a final holder. A missing child aborts with an exception naming its id, so
 * every field of a returned binding is set.
 */
package io.brasarel.messaging.ui.databinding;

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

import io.brasarel.messaging.ui.R;

public final class MsgAttachmentArticleBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgDescription;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView msgSource;

  @NonNull
  public final TextView msgTitle;

  private MsgAttachmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView msgDescription, @NonNull ImageView msgImage, @NonNull TextView msgSource,
      @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgDescription = msgDescription;
    this.msgImage = msgImage;
    this.msgSource = msgSource;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgAttachmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done separately so the layout root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.msg_attachment_article, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgAttachmentArticleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run in declaration order; if msgImage and msgTitle are both absent, id still holds
    // msgImage's id when the block breaks, so only that one is reported.
    missingId: {
      id = R.id.msgDescription;
      TextView msgDescription = ViewBindings.findChildViewById(rootView, id);
      if (msgDescription == null) {
        break missingId;
      }

      id = R.id.msgImage;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.msgSource;
      TextView msgSource = ViewBindings.findChildViewById(rootView, id);
      if (msgSource == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      return new MsgAttachmentArticleBinding((ConstraintLayout) rootView, msgDescription, msgImage,
          msgSource, msgTitle);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the dialog_message_actions_options layout: a CardView root with four
 * text actions. It can be inflated on its own. DialogMessageActionsBinding also builds it by
 * passing its included view to bind. bind requires all four children and throws a
 * NullPointerException naming the first missing ID.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogMessageActionsOptionsBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns. When built from DialogMessageActionsBinding, it is the view
   * with ID options inside that layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copyMessage;

  @NonNull
  public final TextView copySource;

  @NonNull
  public final TextView deleteMessage;

  @NonNull
  public final TextView reportAbuse;

  private DialogMessageActionsOptionsBinding(@NonNull CardView rootView,
      @NonNull TextView copyMessage, @NonNull TextView copySource,
      @NonNull TextView deleteMessage, @NonNull TextView reportAbuse) {
    this.rootView = rootView;
    this.copyMessage = copyMessage;
    this.copySource = copySource;
    this.deleteMessage = deleteMessage;
    this.reportAbuse = reportAbuse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageActionsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_actions_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageActionsOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is copy_message, copy_source, delete_message, report_abuse. For example, if
    // copy_source is missing, id is R.id.copy_source at the break and the last two lookups are
    // skipped.
    missingId: {
      id = R.id.copy_message;
      TextView copyMessage = ViewBindings.findChildViewById(rootView, id);
      if (copyMessage == null) {
        break missingId;
      }

      id = R.id.copy_source;
      TextView copySource = ViewBindings.findChildViewById(rootView, id);
      if (copySource == null) {
        break missingId;
      }

      id = R.id.delete_message;
      TextView deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.report_abuse;
      TextView reportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (reportAbuse == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, and only after all
      // children are found.
      return new DialogMessageActionsOptionsBinding((CardView) rootView, copyMessage, copySource,
          deleteMessage, reportAbuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_media_select layout: a title, a RecyclerView
 * list, a cancel text and a separator under a ConstraintLayout root. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first missing ID instead of returning an incomplete binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class DialogMediaSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View and looked up by R.id._separator, so any view class under that ID
   * satisfies the binding.
   */
  @NonNull
  public final View Separator;

  @NonNull
  public final TextView dialogMediaSelectCancel;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView dialogMediaSelectList;

  @NonNull
  public final TextView dialogMediaSelectTitle;

  private DialogMediaSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View Separator,
      @NonNull TextView dialogMediaSelectCancel, @NonNull RecyclerView dialogMediaSelectList,
      @NonNull TextView dialogMediaSelectTitle) {
    this.rootView = rootView;
    this.Separator = Separator;
    this.dialogMediaSelectCancel = dialogMediaSelectCancel;
    this.dialogMediaSelectList = dialogMediaSelectList;
    this.dialogMediaSelectTitle = dialogMediaSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. It is added to parent by hand only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is separator, cancel, list, title. For example, if the list is missing, id
    // holds R.id.dialog_media_select_list when the block breaks, and the title is never checked.
    missingId: {
      id = R.id._separator;
      View Separator = ViewBindings.findChildViewById(rootView, id);
      if (Separator == null) {
        break missingId;
      }

      id = R.id.dialog_media_select_cancel;
      TextView dialogMediaSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediaSelectCancel == null) {
        break missingId;
      }

      id = R.id.dialog_media_select_list;
      RecyclerView dialogMediaSelectList = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediaSelectList == null) {
        break missingId;
      }

      id = R.id.dialog_media_select_title;
      TextView dialogMediaSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediaSelectTitle == null) {
        break missingId;
      }

      return new DialogMediaSelectBinding((ConstraintLayout) rootView, Separator,
          dialogMediaSelectCancel, dialogMediaSelectList, dialogMediaSelectTitle);
    }
    // Reached only through a break, where id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one checklist row from rt_check_list_item: a LinearLayout root holding a checkbox
 * ImageView and a TextView. Both inflate overloads finish in bind, which finds
 * rt_checklist_checkbox and then rt_checklist_text. It builds the holder only when both exist.
 */
package io.brasarel.details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.details.R;

public final class RtCheckListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView text;

  /**
   * Reached only through bind, so checkbox and text are never null in a holder.
   */
  private RtCheckListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind receives the row root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rt_check_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtCheckListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is a plain ImageView with no checked state of its own, so what it shows
      // depends only on the image set on it.
      id = R.id.rt_checklist_checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rt_checklist_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RtCheckListItemBinding((LinearLayout) rootView, checkbox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

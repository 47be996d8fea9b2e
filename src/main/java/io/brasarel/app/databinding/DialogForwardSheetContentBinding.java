/*
 * Holds typed references to the views of the dialog_forward_sheet_content layout, rooted in a
 * ConstraintLayout. Both inflate overloads finish in bind, which resolves each required child in
 * turn and wraps the included search line in a ViewSearchLineBinding. The object is constructed
 * only when all five children are found. Otherwise bind throws a NullPointerException naming the
 * first missing ID.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;

public final class DialogForwardSheetContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id._label_select_spiner.
   */
  @NonNull
  public final TextView LabelSelectSpiner;

  /**
   * Looked up by R.id._top_line.
   */
  @NonNull
  public final ImageView TopLine;

  @NonNull
  public final AppCompatSpinner channels;

  /**
   * Wraps the view with ID search via ViewSearchLineBinding.bind, so that nested layout's required
   * children are checked as part of binding this one.
   */
  @NonNull
  public final ViewSearchLineBinding search;

  @NonNull
  public final VeilRecyclerFrameView targetsList;

  private DialogForwardSheetContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LabelSelectSpiner, @NonNull ImageView TopLine,
      @NonNull AppCompatSpinner channels, @NonNull ViewSearchLineBinding search,
      @NonNull VeilRecyclerFrameView targetsList) {
    this.rootView = rootView;
    this.LabelSelectSpiner = LabelSelectSpiner;
    this.TopLine = TopLine;
    this.channels = channels;
    this.search = search;
    this.targetsList = targetsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_forward_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForwardSheetContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves the failing view's
    // ID for the error message. For example, a layout lacking channels reports R.id.channels even
    // though the two earlier lookups succeeded.
    missingId: {
      id = R.id._label_select_spiner;
      TextView LabelSelectSpiner = ViewBindings.findChildViewById(rootView, id);
      if (LabelSelectSpiner == null) {
        break missingId;
      }

      id = R.id._top_line;
      ImageView TopLine = ViewBindings.findChildViewById(rootView, id);
      if (TopLine == null) {
        break missingId;
      }

      id = R.id.channels;
      AppCompatSpinner channels = ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.search;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // Runs only after the search view is found. If the nested layout lacks one of its own
      // children, that bind throws before targetsList is looked up.
      ViewSearchLineBinding searchBinding = ViewSearchLineBinding.bind(search);

      id = R.id.targetsList;
      VeilRecyclerFrameView targetsList = ViewBindings.findChildViewById(rootView, id);
      if (targetsList == null) {
        break missingId;
      }

      return new DialogForwardSheetContentBinding((ConstraintLayout) rootView, LabelSelectSpiner,
          TopLine, channels, searchBinding, targetsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the abuse_report_report_view layout: its cancel text, the comment field and the
 * included submit layout, which gets its own binding. bind looks the three views up in order and
 * stops at the first missing one; inflate builds the layout and then goes through bind.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.abuse_reports.ui.R;

public final class AbuseReportReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText comment;

  @NonNull
  public final AbuseReportSubmitBinding submit;

  private AbuseReportReportViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText comment, @NonNull AbuseReportSubmitBinding submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.comment = comment;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbuseReportReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbuseReportReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back; the parent, when given, sizes it and is
    // added to afterwards.
    View root = inflater.inflate(R.layout.abuse_report_report_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbuseReportReportViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancel, comment, submit: with two views missing, only the first in that order
    // is reported, by the resource name of the id last tried.
    missingId: {
      id = R.id.abuse_report_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.abuse_report_comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.abuse_report_submit;
      // Looked up as a plain View because it is the root of the included submit layout, not a
      // widget of this one.
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      // This nested bind throws its own exception naming abuse_submit_progress if the progress bar
      // is absent, and fails on its cast if the included root is not a FrameLayout.
      AbuseReportSubmitBinding binding_submit = AbuseReportSubmitBinding.bind(submit);

      // The root must be a LinearLayout or the cast throws.
      return new AbuseReportReportViewBinding((LinearLayout) rootView, cancel, comment,
          binding_submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

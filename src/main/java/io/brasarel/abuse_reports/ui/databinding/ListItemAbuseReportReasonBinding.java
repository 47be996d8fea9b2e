/*
 * Binds one reason row, whose layout is nothing but a TextView; the binding just keeps that view
 * as its root.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import io.brasarel.abuse_reports.ui.R;

public final class ListItemAbuseReportReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemAbuseReportReasonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAbuseReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAbuseReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the TextView itself comes back, not the parent.
    View root = inflater.inflate(R.layout.list_item_abuse_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAbuseReportReasonBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root, and the exception names the
    // parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails on this cast.
    return new ListItemAbuseReportReasonBinding((TextView) rootView);
  }
}

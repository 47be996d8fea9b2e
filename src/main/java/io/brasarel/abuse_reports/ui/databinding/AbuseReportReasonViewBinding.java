/*
 * Typed access to the abuse_report_reason_view layout: inflate builds the layout and hands its
 * root to bind, which checks that the reasons RecyclerView is present and wraps both, so callers
 * reach the list without their own view lookups.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.abuse_reports.ui.R;

public final class AbuseReportReasonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reasonsList;

  private AbuseReportReasonViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView reasonsList) {
    this.rootView = rootView;
    this.reasonsList = reasonsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbuseReportReasonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbuseReportReasonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects; the parent
    // still supplies layout params, and attaching is done by hand afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.abuse_report_reason_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbuseReportReasonViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was tried, so the
    // exception names that view's resource name.
    missingId: {
      id = R.id.abuse_reasons_list;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new AbuseReportReasonViewBinding((LinearLayout) rootView, reasonsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

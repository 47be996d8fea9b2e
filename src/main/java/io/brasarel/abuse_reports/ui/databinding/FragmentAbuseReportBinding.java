/*
 * Binds the whole report dialog layout: a CoordinatorLayout root with the sheet frame and two
 * included parts, the reason list and the report form, each wrapped in its own binding. bind
 * resolves them in order, reason view, report view, sheet, and builds each nested binding as soon
 * as its root is found, so a failure inside an include surfaces before the later views are
 * checked.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.abuse_reports.ui.R;

public final class FragmentAbuseReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AbuseReportReasonViewBinding reasonView;

  @NonNull
  public final AbuseReportReportViewBinding reportView;

  @NonNull
  public final FrameLayout sheet;

  private FragmentAbuseReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AbuseReportReasonViewBinding reasonView,
      @NonNull AbuseReportReportViewBinding reportView, @NonNull FrameLayout sheet) {
    this.rootView = rootView;
    this.reasonView = reasonView;
    this.reportView = reportView;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbuseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbuseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the CoordinatorLayout root is what bind receives, not the parent.
    View root = inflater.inflate(R.layout.fragment_abuse_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbuseReportBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view just tried, so the message names it, for example the
    // abuse_report_view name when the reason view was found but the form was not.
    missingId: {
      id = R.id.abuse_reason_view;
      View reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws with their ids, so a missing
      // reasons list is reported as abuse_reasons_list rather than abuse_reason_view.
      AbuseReportReasonViewBinding binding_reasonView = AbuseReportReasonViewBinding.bind(reasonView);

      id = R.id.abuse_report_view;
      View reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }
      // Through this the form's submit include is bound too, so its progress bar is checked at
      // this point as well.
      AbuseReportReportViewBinding binding_reportView = AbuseReportReportViewBinding.bind(reportView);

      id = R.id.abuse_sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or the cast throws.
      return new FragmentAbuseReportBinding((CoordinatorLayout) rootView, binding_reasonView,
          binding_reportView, sheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

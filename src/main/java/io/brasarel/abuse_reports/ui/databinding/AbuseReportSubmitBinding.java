/*
 * Binds the abuse_report_submit layout, a FrameLayout holding the submit progress bar; the report
 * form's binding builds one of these for its submit include.
 */
package io.brasarel.abuse_reports.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.abuse_reports.ui.R;

public final class AbuseReportSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private AbuseReportSubmitBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbuseReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbuseReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated FrameLayout itself is returned and bound; adding it to a
    // parent is done separately here.
    View root = inflater.inflate(R.layout.abuse_report_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbuseReportSubmitBinding bind(@NonNull View rootView) {
    int id;
    // A missing progress bar leaves the labelled block with id set to abuse_submit_progress, whose
    // resource name goes into the NullPointerException.
    missingId: {
      id = R.id.abuse_submit_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout, and any include bound through here, must
      // have a FrameLayout at the top.
      return new AbuseReportSubmitBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

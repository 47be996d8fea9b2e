/*
 * Binds draft_targets_dialog: a LinearLayout root with cancel and search icons, a search text
 * field, a tab layout, a view pager and a progress bar. inflate builds the tree and hands its root
 * to bind; bind resolves the six views in declaration order and passes them to the private
 * constructor, so a returned binding has every field set. Resource ids use snake case, such as
 * draft_targets_search_bar, while fields use camel case, such as draftTargetsSearchBar; bind maps
 * each id to its field one by one.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import io.brasarel.app.R;

/** View binding for layout draft_targets_dialog. */
public final class DraftTargetsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draftTargetsCancel;

  @NonNull
  public final ViewPager draftTargetsPager;

  @NonNull
  public final ProgressBar draftTargetsProgress;

  @NonNull
  public final ImageView draftTargetsSearch;

  @NonNull
  public final EditText draftTargetsSearchBar;

  @NonNull
  public final TabLayout draftTargetsTabs;

  /**
   * Only bind calls this, and only once all six lookups have returned non-null views.
   */
  private DraftTargetsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView draftTargetsCancel, @NonNull ViewPager draftTargetsPager, @NonNull ProgressBar draftTargetsProgress, @NonNull ImageView draftTargetsSearch, @NonNull EditText draftTargetsSearchBar, @NonNull TabLayout draftTargetsTabs) {
    this.rootView = rootView;
    this.draftTargetsCancel = draftTargetsCancel;
    this.draftTargetsPager = draftTargetsPager;
    this.draftTargetsProgress = draftTargetsProgress;
    this.draftTargetsSearch = draftTargetsSearch;
    this.draftTargetsSearchBar = draftTargetsSearchBar;
    this.draftTargetsTabs = draftTargetsTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftTargetsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftTargetsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the layout root, not parent, is returned; when
    // attachToParent is true the addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.draft_targets_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftTargetsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block with id unchanged; e.g. a layout lacking
    // draft_targets_progress stops at the third lookup, so the search, search bar and tabs lookups
    // never run and the error names draft_targets_progress.
    missingId: {
      id = R.id.draft_targets_cancel;
      ImageView draftTargetsCancel = ViewBindings.findChildViewById(rootView, id);
      if (draftTargetsCancel == null) {
        break missingId;
      }

      id = R.id.draft_targets_pager;
      ViewPager draftTargetsPager = ViewBindings.findChildViewById(rootView, id);
      if (draftTargetsPager == null) {
        break missingId;
      }

      id = R.id.draft_targets_progress;
      ProgressBar draftTargetsProgress = ViewBindings.findChildViewById(rootView, id);
      if (draftTargetsProgress == null) {
        break missingId;
      }

      id = R.id.draft_targets_search;
      ImageView draftTargetsSearch = ViewBindings.findChildViewById(rootView, id);
      if (draftTargetsSearch == null) {
        break missingId;
      }

      id = R.id.draft_targets_search_bar;
      EditText draftTargetsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (draftTargetsSearchBar == null) {
        break missingId;
      }

      id = R.id.draft_targets_tabs;
      TabLayout draftTargetsTabs = ViewBindings.findChildViewById(rootView, id);
      if (draftTargetsTabs == null) {
        break missingId;
      }

      return new DraftTargetsDialogBinding((LinearLayout) rootView, draftTargetsCancel, draftTargetsPager, draftTargetsProgress, draftTargetsSearch, draftTargetsSearchBar, draftTargetsTabs);
    }
    // The readable resource name replaces the bare int id in the message, for example one ending
    // in id/draft_targets_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

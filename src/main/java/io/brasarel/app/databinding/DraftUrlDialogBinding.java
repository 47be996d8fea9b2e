/*
 * Binds draft_url_dialog: a LinearLayout root holding a cancel icon, a URL text field and a
 * CircularProgressButton named draftUrlProcess. inflate creates the tree, and bind finds the three
 * views by id and stores them, throwing if any is absent.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import io.brasarel.app.R;

/** View binding for layout draft_url_dialog. */
public final class DraftUrlDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draftUrlCancel;

  /**
   * Typed as CircularProgressButton, so bind's generic lookup expects that class at
   * draft_url_process; another widget type there fails with ClassCastException when the found view
   * is assigned.
   */
  @NonNull
  public final CircularProgressButton draftUrlProcess;

  @NonNull
  public final EditText draftUrlUrl;

  private DraftUrlDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView draftUrlCancel, @NonNull CircularProgressButton draftUrlProcess, @NonNull EditText draftUrlUrl) {
    this.rootView = rootView;
    this.draftUrlCancel = draftUrlCancel;
    this.draftUrlProcess = draftUrlProcess;
    this.draftUrlUrl = draftUrlUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root matching layout params but leaves attaching
    // to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.draft_url_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftUrlDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, process, url and the block is left at the first null; so if only
    // draft_url_url is missing, the two earlier lookups succeed and the message names
    // draft_url_url.
    missingId: {
      id = R.id.draft_url_cancel;
      ImageView draftUrlCancel = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlCancel == null) {
        break missingId;
      }

      id = R.id.draft_url_process;
      CircularProgressButton draftUrlProcess = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlProcess == null) {
        break missingId;
      }

      id = R.id.draft_url_url;
      EditText draftUrlUrl = ViewBindings.findChildViewById(rootView, id);
      if (draftUrlUrl == null) {
        break missingId;
      }

      return new DraftUrlDialogBinding((LinearLayout) rootView, draftUrlCancel, draftUrlProcess, draftUrlUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

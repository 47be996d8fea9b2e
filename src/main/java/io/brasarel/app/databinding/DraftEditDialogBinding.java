/*
 * Binds the draft_edit_dialog layout, a FrameLayout root and fifteen required views. Among them
 * are a message EditText, a publish-now Switch, a CircularProgressButton from the imported
 * loading-button library, a Barrier, separator Views, and a nested share-target ConstraintLayout
 * with title and destination TextViews. bind looks the fifteen ids up in a fixed order, and the
 * first one not found ends the search with a NullPointerException naming that id resource. The
 * inflate overloads return bind's result, so every instance has passed these checks.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import io.brasarel.app.R;

public final class DraftEditDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against the views it references and
   * draws nothing. It is still required here, and its absence fails bind like any other view.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final FrameLayout draftContainer;

  @NonNull
  public final ImageView draftEditCancel;

  @NonNull
  public final FrameLayout draftEditDialogRoot;

  @NonNull
  public final TextView draftEditTitle;

  @NonNull
  public final View draftEditTitleSeparator;

  @NonNull
  public final EditText draftMessage;

  /**
   * This is the framework android.widget.Switch. A layout that puts another switch class under
   * this id fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Switch draftPublishNow;

  @NonNull
  public final View draftPublishNowSeparator;

  /**
   * The lookup result is cast to the library's CircularProgressButton, so the view with id
   * draft_punlish must be that class or a subclass of it.
   */
  @NonNull
  public final CircularProgressButton draftPunlish;

  @NonNull
  public final View draftPunlishSeparator;

  @NonNull
  public final ConstraintLayout draftShareTarget;

  @NonNull
  public final TextView draftShareTargetDestination;

  @NonNull
  public final View draftShareTargetSeparator;

  @NonNull
  public final TextView draftShareTargetTitle;

  private DraftEditDialogBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier4,
      @NonNull FrameLayout draftContainer, @NonNull ImageView draftEditCancel,
      @NonNull FrameLayout draftEditDialogRoot, @NonNull TextView draftEditTitle,
      @NonNull View draftEditTitleSeparator, @NonNull EditText draftMessage,
      @NonNull Switch draftPublishNow, @NonNull View draftPublishNowSeparator,
      @NonNull CircularProgressButton draftPunlish, @NonNull View draftPunlishSeparator,
      @NonNull ConstraintLayout draftShareTarget, @NonNull TextView draftShareTargetDestination,
      @NonNull View draftShareTargetSeparator, @NonNull TextView draftShareTargetTitle) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.draftContainer = draftContainer;
    this.draftEditCancel = draftEditCancel;
    this.draftEditDialogRoot = draftEditDialogRoot;
    this.draftEditTitle = draftEditTitle;
    this.draftEditTitleSeparator = draftEditTitleSeparator;
    this.draftMessage = draftMessage;
    this.draftPublishNow = draftPublishNow;
    this.draftPublishNowSeparator = draftPublishNowSeparator;
    this.draftPunlish = draftPunlish;
    this.draftPunlishSeparator = draftPunlishSeparator;
    this.draftShareTarget = draftShareTarget;
    this.draftShareTargetDestination = draftShareTargetDestination;
    this.draftShareTargetSeparator = draftShareTargetSeparator;
    this.draftShareTargetTitle = draftShareTargetTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftEditDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.barrier4;
      // findChildViewById searches below each direct child of rootView but never matches rootView
      // itself. It returns null when rootView is not a ViewGroup, and in that case this first
      // lookup fails and the error names barrier4.
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.draft_container;
      FrameLayout draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
        break missingId;
      }

      id = R.id.draft_edit_cancel;
      ImageView draftEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (draftEditCancel == null) {
        break missingId;
      }

      // Because the root itself is never matched, this lookup finds a FrameLayout below rootView,
      // a different object from rootView despite its name.
      id = R.id.draft_edit_dialog_root;
      FrameLayout draftEditDialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (draftEditDialogRoot == null) {
        break missingId;
      }

      id = R.id.draft_edit_title;
      TextView draftEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftEditTitle == null) {
        break missingId;
      }

      id = R.id.draft_edit_title_separator;
      View draftEditTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (draftEditTitleSeparator == null) {
        break missingId;
      }

      id = R.id.draft_message;
      EditText draftMessage = ViewBindings.findChildViewById(rootView, id);
      if (draftMessage == null) {
        break missingId;
      }

      id = R.id.draft_publish_now;
      Switch draftPublishNow = ViewBindings.findChildViewById(rootView, id);
      if (draftPublishNow == null) {
        break missingId;
      }

      id = R.id.draft_publish_now_separator;
      View draftPublishNowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (draftPublishNowSeparator == null) {
        break missingId;
      }

      id = R.id.draft_punlish;
      CircularProgressButton draftPunlish = ViewBindings.findChildViewById(rootView, id);
      if (draftPunlish == null) {
        break missingId;
      }

      id = R.id.draft_punlish_separator;
      View draftPunlishSeparator = ViewBindings.findChildViewById(rootView, id);
      if (draftPunlishSeparator == null) {
        break missingId;
      }

      id = R.id.draft_share_target;
      ConstraintLayout draftShareTarget = ViewBindings.findChildViewById(rootView, id);
      if (draftShareTarget == null) {
        break missingId;
      }

      id = R.id.draft_share_target_destination;
      TextView draftShareTargetDestination = ViewBindings.findChildViewById(rootView, id);
      if (draftShareTargetDestination == null) {
        break missingId;
      }

      id = R.id.draft_share_target_separator;
      View draftShareTargetSeparator = ViewBindings.findChildViewById(rootView, id);
      if (draftShareTargetSeparator == null) {
        break missingId;
      }

      id = R.id.draft_share_target_title;
      TextView draftShareTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftShareTargetTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of rootView runs only after all fifteen lookups succeed, so a wrong
      // root type appears as ClassCastException, not as a missing-id error.
      return new DraftEditDialogBinding((FrameLayout) rootView, barrier4, draftContainer,
          draftEditCancel, draftEditDialogRoot, draftEditTitle, draftEditTitleSeparator,
          draftMessage, draftPublishNow, draftPublishNowSeparator, draftPunlish,
          draftPunlishSeparator, draftShareTarget, draftShareTargetDestination,
          draftShareTargetSeparator, draftShareTargetTitle);
    }
    // Example: in a layout lacking both draft_publish_now and draft_share_target, the lookups stop
    // at the eighth step with id set to R.id.draft_publish_now. draft_share_target is reported
    // only once the first view is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DraftEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the FrameLayout root that bind casts, not
    // parent. A null parent combined with attachToParent true fails at addView below with
    // NullPointerException.
    View root = inflater.inflate(R.layout.draft_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

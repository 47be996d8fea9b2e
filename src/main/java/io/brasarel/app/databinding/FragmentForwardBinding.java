/*
 * Binds the fragment_forward layout: a CoordinatorLayout root with a bottom sheet, a channel
 * spinner, a progress bar, a message field, text views and a targets RecyclerView. The inflate
 * overloads inflate the layout unattached and pass it to bind. bind finds each child by id in a
 * fixed order, except coordinator, which is the root itself. Either every field ends up filled or
 * a NullPointerException names the first id that was not found.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentForwardBinding implements ViewBinding {
  /**
   * The view that bind received, cast to CoordinatorLayout; it is the same object stored in
   * coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the id _top_line; error messages use that resource name, not the field name.
   */
  @NonNull
  public final ImageView TopLine;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final Spinner channelSpinner;

  /**
   * Not looked up: bind assigns it from rootView itself, so coordinator and getRoot() return one
   * instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar forwardLoadProgress;

  @NonNull
  public final EditText forwardMessage;

  @NonNull
  public final TextView forwardNoTargets;

  @NonNull
  public final TextView forwardSend;

  @NonNull
  public final RecyclerView targetsList;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind with all ten fields resolved.
   */
  private FragmentForwardBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView TopLine,
      @NonNull FrameLayout bottomSheet, @NonNull Spinner channelSpinner,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar forwardLoadProgress,
      @NonNull EditText forwardMessage, @NonNull TextView forwardNoTargets,
      @NonNull TextView forwardSend, @NonNull RecyclerView targetsList,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.TopLine = TopLine;
    this.bottomSheet = bottomSheet;
    this.channelSpinner = channelSpinner;
    this.coordinator = coordinator;
    this.forwardLoadProgress = forwardLoadProgress;
    this.forwardMessage = forwardMessage;
    this.forwardNoTargets = forwardNoTargets;
    this.forwardSend = forwardSend;
    this.targetsList = targetsList;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and the addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardBinding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // id is written before each lookup, so after a break it names the first missing child. If
    // channelSpinner and targetsList are both absent, channelSpinner is reported.
    missingId: {
      id = R.id._top_line;
      ImageView TopLine = ViewBindings.findChildViewById(rootView, id);
      if (TopLine == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.channelSpinner;
      Spinner channelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (channelSpinner == null) {
        break missingId;
      }

      // No lookup and no null check here. The cast runs after the first three lookups, so a root
      // that is not a CoordinatorLayout throws ClassCastException before forwardLoadProgress and
      // the later views are checked. For example, such a root that also lacks forwardMessage fails
      // with ClassCastException, not the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.forwardLoadProgress;
      ProgressBar forwardLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (forwardLoadProgress == null) {
        break missingId;
      }

      id = R.id.forwardMessage;
      EditText forwardMessage = ViewBindings.findChildViewById(rootView, id);
      if (forwardMessage == null) {
        break missingId;
      }

      id = R.id.forwardNoTargets;
      TextView forwardNoTargets = ViewBindings.findChildViewById(rootView, id);
      if (forwardNoTargets == null) {
        break missingId;
      }

      id = R.id.forwardSend;
      TextView forwardSend = ViewBindings.findChildViewById(rootView, id);
      if (forwardSend == null) {
        break missingId;
      }

      id = R.id.targetsList;
      RecyclerView targetsList = ViewBindings.findChildViewById(rootView, id);
      if (targetsList == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView repeats the one made for
      // coordinator.
      return new FragmentForwardBinding((CoordinatorLayout) rootView, TopLine, bottomSheet,
          channelSpinner, coordinator, forwardLoadProgress, forwardMessage, forwardNoTargets,
          forwardSend, targetsList, textView4);
    }
    // getResourceName gives the package:type/name form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

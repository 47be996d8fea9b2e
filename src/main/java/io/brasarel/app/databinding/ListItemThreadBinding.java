/*
 * Wraps the list_item_thread layout in an object whose final fields point at its thirteen named
 * child views, two of them held as nested bindings. Callers either inflate the layout through an
 * inflate overload or pass an already inflated view to bind, and both routes end in bind. bind
 * looks each view up by ID in a fixed order and builds the instance only when all of them are
 * found. The first missing ID stops binding with a NullPointerException naming that resource.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.v2.ui.views.CommentsViews;

public final class ListItemThreadBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it, and it stays private
   * unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierSource;

  /**
   * Holds the binding that IncludeCardBarBinding.bind returned for the view with ID cardActions,
   * not that view itself.
   */
  @NonNull
  public final IncludeCardBarBinding cardActions;

  @NonNull
  public final CommentsViews commentsView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView iconPinned;

  @NonNull
  public final TextView iconPinnedDot;

  @NonNull
  public final TextView posted;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView threadLabel;

  @NonNull
  public final ConstraintLayout threadRoot;

  @NonNull
  public final TextView threadTopic;

  @NonNull
  public final TextView translate;

  /**
   * Like cardActions, this stores the binding IncludeUserHeaderBinding.bind built from the view
   * with ID userView.
   */
  @NonNull
  public final IncludeUserHeaderBinding userView;

  private ListItemThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierSource, @NonNull IncludeCardBarBinding cardActions,
      @NonNull CommentsViews commentsView, @NonNull TextView dot, @NonNull ImageView iconPinned,
      @NonNull TextView iconPinnedDot, @NonNull TextView posted, @NonNull TextView tags,
      @NonNull TextView threadLabel, @NonNull ConstraintLayout threadRoot,
      @NonNull TextView threadTopic, @NonNull TextView translate,
      @NonNull IncludeUserHeaderBinding userView) {
    this.rootView = rootView;
    this.barrierSource = barrierSource;
    this.cardActions = cardActions;
    this.commentsView = commentsView;
    this.dot = dot;
    this.iconPinned = iconPinned;
    this.iconPinnedDot = iconPinnedDot;
    this.posted = posted;
    this.tags = tags;
    this.threadLabel = threadLabel;
    this.threadRoot = threadRoot;
    this.threadTopic = threadTopic;
    this.translate = translate;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attaching happens separately below, which lets bind run on the inflated root rather than on
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.list_item_thread, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemThreadBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so the error after a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.barrier_source;
      // Any lookup that yields null jumps past the return to the throw below. The order of these
      // lookups therefore decides which ID is reported when several are missing.
      Barrier barrierSource = ViewBindings.findChildViewById(rootView, id);
      if (barrierSource == null) {
        break missingId;
      }

      id = R.id.cardActions;
      View cardActions = ViewBindings.findChildViewById(rootView, id);
      if (cardActions == null) {
        break missingId;
      }
      // Reached only when the cardActions view exists; the nested bind receives that view as its
      // own root.
      IncludeCardBarBinding binding_cardActions = IncludeCardBarBinding.bind(cardActions);

      id = R.id.commentsView;
      CommentsViews commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon_pinned;
      ImageView iconPinned = ViewBindings.findChildViewById(rootView, id);
      if (iconPinned == null) {
        break missingId;
      }

      id = R.id.icon_pinned_dot;
      TextView iconPinnedDot = ViewBindings.findChildViewById(rootView, id);
      if (iconPinnedDot == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.thread_label;
      TextView threadLabel = ViewBindings.findChildViewById(rootView, id);
      if (threadLabel == null) {
        break missingId;
      }

      id = R.id.thread_root;
      ConstraintLayout threadRoot = ViewBindings.findChildViewById(rootView, id);
      if (threadRoot == null) {
        break missingId;
      }

      id = R.id.thread_topic;
      TextView threadTopic = ViewBindings.findChildViewById(rootView, id);
      if (threadTopic == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.userView;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }
      IncludeUserHeaderBinding binding_userView = IncludeUserHeaderBinding.bind(userView);

      // All thirteen lookups succeeded at this point. The cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ListItemThreadBinding((ConstraintLayout) rootView, barrierSource,
          binding_cardActions, commentsView, dot, iconPinned, iconPinnedDot, posted, tags,
          threadLabel, threadRoot, threadTopic, translate, binding_userView);
    }
    // id still holds the first ID that failed. For example, if dot and tags are both absent, the
    // block breaks at the dot check, so id is R.id.dot and the message ends with the full resource
    // name of dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the comments screen layout to typed fields so callers reach its views without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads or hands an
 * already inflated tree to bind. Both paths end in bind, which resolves every required view and
 * only then calls the private constructor. getRoot returns the top container to give to the host.
 * If any required view is absent, bind throws instead of returning a partly filled binding.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final ConstraintLayout clCommentsEmpty;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final ImageView imReplyTargetCancel;

  @NonNull
  public final ImageView imSend;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout lCommentEdit;

  @NonNull
  public final ProgressBar pbSend;

  @NonNull
  public final ConstraintLayout registerLayout;

  /**
   * Holds the same object that getRoot returns: bind casts the passed view itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final SwipeRefreshLayout srRefreshComments;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegistreButton;

  @NonNull
  public final TextView tvRegistreHint;

  @NonNull
  public final TextView tvReplyTarget;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded; that is what makes each public field non-null.
   */
  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier5,
      @NonNull ConstraintLayout clCommentsEmpty, @NonNull AppCompatEditText etComment,
      @NonNull ImageView imReplyTargetCancel, @NonNull ImageView imSend,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout lCommentEdit,
      @NonNull ProgressBar pbSend, @NonNull ConstraintLayout registerLayout,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvComments,
      @NonNull SwipeRefreshLayout srRefreshComments, @NonNull TextView textView2,
      @NonNull Toolbar toolbar, @NonNull TextView tvRegistreButton, @NonNull TextView tvRegistreHint,
      @NonNull TextView tvReplyTarget) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.clCommentsEmpty = clCommentsEmpty;
    this.etComment = etComment;
    this.imReplyTargetCancel = imReplyTargetCancel;
    this.imSend = imSend;
    this.imageView5 = imageView5;
    this.lCommentEdit = lCommentEdit;
    this.pbSend = pbSend;
    this.registerLayout = registerLayout;
    this.root = root;
    this.rvComments = rvComments;
    this.srRefreshComments = srRefreshComments;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvRegistreButton = tvRegistreButton;
    this.tvRegistreHint = tvRegistreHint;
    this.tvReplyTarget = tvReplyTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below; parent,
    // when given, still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break the code below can name the
      // missing view. Lookups run in this fixed order, so with several views absent only the first
      // in this sequence is reported; for example, with both etComment and toolbar missing, the
      // error names etComment.
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.clCommentsEmpty;
      ConstraintLayout clCommentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clCommentsEmpty == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imReplyTargetCancel;
      ImageView imReplyTargetCancel = ViewBindings.findChildViewById(rootView, id);
      if (imReplyTargetCancel == null) {
        break missingId;
      }

      id = R.id.imSend;
      ImageView imSend = ViewBindings.findChildViewById(rootView, id);
      if (imSend == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lCommentEdit;
      ConstraintLayout lCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (lCommentEdit == null) {
        break missingId;
      }

      id = R.id.pbSend;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      ConstraintLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      // Not looked up: this is the passed view cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top element is of another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.srRefreshComments;
      SwipeRefreshLayout srRefreshComments = ViewBindings.findChildViewById(rootView, id);
      if (srRefreshComments == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRegistreButton;
      TextView tvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreButton == null) {
        break missingId;
      }

      id = R.id.tvRegistreHint;
      TextView tvRegistreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistreHint == null) {
        break missingId;
      }

      id = R.id.tvReplyTarget;
      TextView tvReplyTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTarget == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out of the block.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, barrier5, clCommentsEmpty,
          etComment, imReplyTargetCancel, imSend, imageView5, lCommentEdit, pbSend,
          registerLayout, root, rvComments, srRefreshComments, textView2, toolbar,
          tvRegistreButton, tvRegistreHint, tvReplyTarget);
    }
    // getResourceName turns the numeric id left by the last failed lookup into its full
    // package:type/entry name, so the message shows a readable view id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing view stops binding at once instead of leaving
    // a null in a field declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

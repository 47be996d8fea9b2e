/*
 * Binds the include_card_bar layout, which holds a divider, a more button, a SmilesView and two
 * text counters under a ConstraintLayout root. IncludeAudioBinding.bind calls this class's bind on
 * its own cardActions view, so this layout is also used nested inside include_audio. Instances
 * come only from bind, reached directly or through either inflate overload. bind finds all five
 * children or throws for the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasarel.reactions.widget.smile.SmilesView;

import io.brasarel.app.R;

public final class IncludeCardBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView more;

  @NonNull
  public final SmilesView smilesView;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvReactions;

  private IncludeCardBarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView more, @NonNull SmilesView smilesView, @NonNull TextView tvComments,
      @NonNull TextView tvReactions) {
    this.rootView = rootView;
    this.divider = divider;
    this.more = more;
    this.smilesView = smilesView;
    this.tvComments = tvComments;
    this.tvReactions = tvReactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, which also means no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the card bar itself even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.include_card_bar, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, and only when asked. A null parent in that case throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardBarBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: divider, more, smilesView, tvComments, tvReactions. When several are
    // missing, the exception names the earliest in this order. When called from
    // IncludeAudioBinding.bind, that exception leaves its caller before that caller checks its own
    // remaining views.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.smilesView;
      SmilesView smilesView = ViewBindings.findChildViewById(rootView, id);
      if (smilesView == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvReactions;
      TextView tvReactions = ViewBindings.findChildViewById(rootView, id);
      if (tvReactions == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // ConstraintLayout, for example when a caller hands in a child view instead.
      return new IncludeCardBarBinding((ConstraintLayout) rootView, divider, more, smilesView,
          tvComments, tvReactions);
    }
    // id always equals the id whose lookup failed, since each break directly follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card_debug layout, a ConstraintLayout root with one required TextView, to typed
 * fields. An inflate overload builds the tree, attaches it on request and passes it to bind. bind
 * finds the single child by id or throws.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class CardDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private CardDebugBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false for the inflater so the root, not the parent, is returned; the addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDebugBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct throw replaces the labeled-block pattern, and the
    // message still names the resource.
    int id = R.id.text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }
    // The root is cast only after the lookup succeeds, so a missing text view is reported before a
    // wrong root type could raise a ClassCastException.
    return new CardDebugBinding((ConstraintLayout) rootView, text);
  }
}

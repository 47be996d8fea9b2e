/*
 * Wraps the editor's parsing content fragment layout and exposes only its root constraint layout.
 * The inflate overloads inflate that layout, optionally add it to a parent, and finish in bind.
 * bind throws a NullPointerException for a null view and casts any other. No child views are
 * bound, so this class holds no references below the root.
 */
package io.brasarel.editor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.brasarel.editor.ui.R;

/**
 * Binding for the editor's parsing content fragment, whose root is a constraint layout.
 */
public final class FragmentEditorParsingContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEditorParsingContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorParsingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorParsingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editor_parsing_content, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorParsingContentBinding bind(@NonNull View rootView) {
    // Kept even though the parameter is marked non-null, because that annotation is not enforced
    // at run time for Java callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentEditorParsingContentBinding((ConstraintLayout) rootView);
  }
}

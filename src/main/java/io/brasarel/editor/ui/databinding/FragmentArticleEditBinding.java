/*
 * Wraps the article edit fragment layout, whose root is a Compose view that callers reach through
 * getRoot. inflate builds the view from the layout and hands it to bind, which checks for null and
 * casts it; nothing else in the layout is bound.
 */
package io.brasarel.editor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import io.brasarel.editor.ui.R;

/**
 * Binding for the article edit fragment, whose root is a Compose view.
 */
public final class FragmentArticleEditBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FragmentArticleEditBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_edit, parent, false);
    // The view is attached only after inflation, so the same bind path runs whether or not a
    // parent is given. Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleEditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentArticleEditBinding((ComposeView) rootView);
  }
}

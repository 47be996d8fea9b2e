/*
 * Wraps the post edit fragment layout: a coordinator layout root and the Compose view with id
 * content inside it. inflate builds the view and passes it to bind. bind looks up that child and
 * throws, naming its resource id, if it is absent; otherwise it casts the root and stores both
 * views.
 */
package io.brasarel.editor.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.editor.ui.R;

/**
 * Binding for the post edit fragment; its Compose content sits in a coordinator layout.
 */
public final class FragmentPostEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Compose view found under the root by the content id; it is never null once bind succeeds.
   */
  @NonNull
  public final ComposeView content;

  private FragmentPostEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostEditBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // A successful lookup returns from inside this labeled block, so only a miss reaches the throw
    // below, with id still set.
    missingId: {
      id = R.id.content;
      ComposeView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new FragmentPostEditBinding((CoordinatorLayout) rootView, content);
    }
    // The message carries the full resource name of the missing id rather than its number, for
    // example a name ending in id/content.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().
        getResourceName(id)));
  }
}

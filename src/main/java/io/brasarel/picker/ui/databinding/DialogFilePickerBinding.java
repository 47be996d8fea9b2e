/*
 * View binding for a layout whose root view is itself a ComposeView. inflate builds the view tree
 * unattached, optionally adds it to the parent, and hands it to bind. bind casts the root and
 * stores it twice, as getRoot() and as container, so callers can use either to set the Compose
 * content.
 */
package io.brasarel.picker.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import io.brasarel.picker.R;

/**
 * Binding for dialog_file_picker: the layout is a single ComposeView, which is also the container.
 */
public final class DialogFilePickerBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView container;

  private DialogFilePickerBinding(@NonNull ComposeView rootView, @NonNull ComposeView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout params; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.dialog_file_picker, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilePickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed because the root is the only view; a root that is not a
    // ComposeView throws ClassCastException.
    ComposeView container = (ComposeView) rootView;
    return new DialogFilePickerBinding(container, container);
  }
}

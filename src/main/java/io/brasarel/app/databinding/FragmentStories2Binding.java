/*
 * Binds the fragment_stories_2 layout, exposing its stories list, its VeilRecyclerFrameView and a
 * nested binding for the included empty-content placeholder. inflate creates the tree and calls
 * bind, which resolves the three ids in order. bind wraps the placeholder with
 * IncludeContentEmptyBinding.bind and throws a NullPointerException naming the first missing id.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import io.brasarel.app.R;

public final class FragmentStories2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included placeholder layout, not a bare view; the placeholder's children are
   * reached through it.
   */
  @NonNull
  public final IncludeContentEmptyBinding placeholder;

  @NonNull
  public final RecyclerView storiesList;

  @NonNull
  public final VeilRecyclerFrameView veil;

  private FragmentStories2Binding(@NonNull FrameLayout rootView,
      @NonNull IncludeContentEmptyBinding placeholder, @NonNull RecyclerView storiesList,
      @NonNull VeilRecyclerFrameView veil) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.storiesList = storiesList;
    this.veil = veil;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStories2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so a null parent with attachToParent true throws
   * there.
   */
  @NonNull
  public static FragmentStories2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stories_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStories2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.placeholder;
      // Fetched as a plain View because it is the root of an included layout, then wrapped before
      // the list and veil are checked.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      IncludeContentEmptyBinding binding_placeholder =
          IncludeContentEmptyBinding.bind(placeholder);

      id = R.id.storiesList;
      RecyclerView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.veil;
      VeilRecyclerFrameView veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a FrameLayout.
      return new FragmentStories2Binding((FrameLayout) rootView, binding_placeholder, storiesList,
          veil);
    }
    // id holds the failed lookup, e.g. R.id.veil when only the veil is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

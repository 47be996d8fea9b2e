/*
 * Holds typed references to the views of the fragment_auth_welcome layout: a logo, a title, a
 * subtitle, a text view, a progress container and two CircularProgressButton actions. inflate
 * builds the tree and passes it to bind, which can also be given an existing tree. bind looks up
 * all seven children by ID in order and throws with the first missing ID, so a returned instance
 * has every field set. The root CoordinatorLayout is reached only through getRoot.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import io.brasarel.app.R;

public final class FragmentAuthWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout progress;

  /**
   * Bound to the view with ID R.id.tvToS_PP.
   */
  @NonNull
  public final TextView tvToSPP;

  @NonNull
  public final ImageView welcomeLogo;

  /**
   * Typed as the library's CircularProgressButton, so callers use its own methods without casting;
   * the secondary action has the same type.
   */
  @NonNull
  public final CircularProgressButton welcomePrimaryAction;

  @NonNull
  public final CircularProgressButton welcomeSecondaryAction;

  @NonNull
  public final TextView welcomeSubtitle;

  @NonNull
  public final TextView welcomeTitle;

  private FragmentAuthWelcomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout progress, @NonNull TextView tvToSPP, @NonNull ImageView welcomeLogo,
      @NonNull CircularProgressButton welcomePrimaryAction,
      @NonNull CircularProgressButton welcomeSecondaryAction, @NonNull TextView welcomeSubtitle,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvToSPP = tvToSPP;
    this.welcomeLogo = welcomeLogo;
    this.welcomePrimaryAction = welcomePrimaryAction;
    this.welcomeSecondaryAction = welcomeSecondaryAction;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the tree detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params here, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_auth_welcome, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must pass a non-null parent, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthWelcomeBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so the message after a break names the missing view.
    int id;
    missingId: {
      // Each lookup sets id first; swapping that order would make the error name the previous
      // view.
      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvToS_PP;
      TextView tvToSPP = ViewBindings.findChildViewById(rootView, id);
      if (tvToSPP == null) {
        break missingId;
      }

      id = R.id.welcomeLogo;
      ImageView welcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      id = R.id.welcomePrimaryAction;
      // findChildViewById is generic in its return type, so the result goes straight into a
      // CircularProgressButton variable without an explicit cast.
      CircularProgressButton welcomePrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (welcomePrimaryAction == null) {
        break missingId;
      }

      id = R.id.welcomeSecondaryAction;
      CircularProgressButton welcomeSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSecondaryAction == null) {
        break missingId;
      }

      id = R.id.welcomeSubtitle;
      TextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; another root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentAuthWelcomeBinding((CoordinatorLayout) rootView, progress, tvToSPP,
          welcomeLogo, welcomePrimaryAction, welcomeSecondaryAction, welcomeSubtitle, welcomeTitle);
    }
    // Example: if welcomeSubtitle is missing, the five earlier lookups succeed, id holds
    // R.id.welcomeSubtitle, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

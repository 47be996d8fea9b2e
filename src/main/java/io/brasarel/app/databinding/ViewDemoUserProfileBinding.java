/*
 * Binds the demo user profile layout to fourteen required children under a ConstraintLayout root.
 * These are a Barrier, a divider, description, name, bio and button text views, an avatar, and
 * seven ImageViews named after social networks. inflate builds the tree and passes it to bind.
 * bind resolves each child by id in a fixed order and throws a NullPointerException naming the
 * first id that is absent. The constructor is private, so bind is the only way to get a binding,
 * and every field it fills is final and non-null.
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

public final class ViewDemoUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DemoUserInfoBarrier starts with a capital letter and is filled from the local
   * __demoUserInfoBarrier, which is looked up under R.id.__demo_user_info_barrier. All three
   * spellings have to change together. A Barrier is a ConstraintLayout helper whose position
   * follows the views it references.
   */
  @NonNull
  public final Barrier DemoUserInfoBarrier;

  /**
   * Typed as a plain View, so a view of any class with the demoDivider id satisfies the lookup.
   */
  @NonNull
  public final View demoDivider;

  @NonNull
  public final TextView demoEmptyViewDescription;

  @NonNull
  public final ImageView demoImFacebook;

  @NonNull
  public final ImageView demoImInstagram;

  @NonNull
  public final ImageView demoImLinkedIn;

  @NonNull
  public final ImageView demoImSnapchat;

  @NonNull
  public final ImageView demoImTiktok;

  @NonNull
  public final ImageView demoImTwitter;

  @NonNull
  public final ImageView demoImYoutube;

  @NonNull
  public final TextView demoTvRegistreButton;

  @NonNull
  public final ImageView demoUserAvatar;

  @NonNull
  public final TextView demoUserBio;

  @NonNull
  public final TextView demoUserName;

  /**
   * Parameters are positional, and eight of them share the ImageView type, so swapping two of them
   * in the call from bind still compiles but assigns the views to the wrong fields. The argument
   * order in bind must match this list.
   */
  private ViewDemoUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier DemoUserInfoBarrier, @NonNull View demoDivider,
      @NonNull TextView demoEmptyViewDescription, @NonNull ImageView demoImFacebook,
      @NonNull ImageView demoImInstagram, @NonNull ImageView demoImLinkedIn,
      @NonNull ImageView demoImSnapchat, @NonNull ImageView demoImTiktok,
      @NonNull ImageView demoImTwitter, @NonNull ImageView demoImYoutube,
      @NonNull TextView demoTvRegistreButton, @NonNull ImageView demoUserAvatar,
      @NonNull TextView demoUserBio, @NonNull TextView demoUserName) {
    this.rootView = rootView;
    this.DemoUserInfoBarrier = DemoUserInfoBarrier;
    this.demoDivider = demoDivider;
    this.demoEmptyViewDescription = demoEmptyViewDescription;
    this.demoImFacebook = demoImFacebook;
    this.demoImInstagram = demoImInstagram;
    this.demoImLinkedIn = demoImLinkedIn;
    this.demoImSnapchat = demoImSnapchat;
    this.demoImTiktok = demoImTiktok;
    this.demoImTwitter = demoImTwitter;
    this.demoImYoutube = demoImYoutube;
    this.demoTvRegistreButton = demoTvRegistreButton;
    this.demoUserAvatar = demoUserAvatar;
    this.demoUserBio = demoUserBio;
    this.demoUserName = demoUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDemoUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the root takes layout params from parent, then adds
   * the root only when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ViewDemoUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_demo_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDemoUserProfileBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the missing id. The lookups
    // follow the written order, starting with the barrier, so when several views are absent the
    // earliest one in this sequence is reported.
    int id;
    missingId: {
      id = R.id.__demo_user_info_barrier;
      Barrier __demoUserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (__demoUserInfoBarrier == null) {
        break missingId;
      }

      id = R.id.demoDivider;
      View demoDivider = ViewBindings.findChildViewById(rootView, id);
      if (demoDivider == null) {
        break missingId;
      }

      id = R.id.demoEmptyViewDescription;
      TextView demoEmptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (demoEmptyViewDescription == null) {
        break missingId;
      }

      id = R.id.demoImFacebook;
      ImageView demoImFacebook = ViewBindings.findChildViewById(rootView, id);
      if (demoImFacebook == null) {
        break missingId;
      }

      id = R.id.demoImInstagram;
      ImageView demoImInstagram = ViewBindings.findChildViewById(rootView, id);
      if (demoImInstagram == null) {
        break missingId;
      }

      id = R.id.demoImLinkedIn;
      ImageView demoImLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (demoImLinkedIn == null) {
        break missingId;
      }

      id = R.id.demoImSnapchat;
      ImageView demoImSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (demoImSnapchat == null) {
        break missingId;
      }

      id = R.id.demoImTiktok;
      ImageView demoImTiktok = ViewBindings.findChildViewById(rootView, id);
      if (demoImTiktok == null) {
        break missingId;
      }

      id = R.id.demoImTwitter;
      ImageView demoImTwitter = ViewBindings.findChildViewById(rootView, id);
      if (demoImTwitter == null) {
        break missingId;
      }

      id = R.id.demoImYoutube;
      ImageView demoImYoutube = ViewBindings.findChildViewById(rootView, id);
      if (demoImYoutube == null) {
        break missingId;
      }

      id = R.id.demoTvRegistreButton;
      TextView demoTvRegistreButton = ViewBindings.findChildViewById(rootView, id);
      if (demoTvRegistreButton == null) {
        break missingId;
      }

      id = R.id.demoUserAvatar;
      ImageView demoUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (demoUserAvatar == null) {
        break missingId;
      }

      id = R.id.demoUserBio;
      TextView demoUserBio = ViewBindings.findChildViewById(rootView, id);
      if (demoUserBio == null) {
        break missingId;
      }

      id = R.id.demoUserName;
      TextView demoUserName = ViewBindings.findChildViewById(rootView, id);
      if (demoUserName == null) {
        break missingId;
      }

      // Built only after all fourteen lookups succeed. The cast requires a ConstraintLayout root,
      // otherwise it throws a ClassCastException.
      return new ViewDemoUserProfileBinding((ConstraintLayout) rootView,
          __demoUserInfoBarrier, demoDivider, demoEmptyViewDescription, demoImFacebook,
          demoImInstagram, demoImLinkedIn, demoImSnapchat, demoImTiktok, demoImTwitter,
          demoImYoutube, demoTvRegistreButton, demoUserAvatar, demoUserBio, demoUserName);
    }
    // The resource name of the missing id makes up the message, for example text ending in
    // "id/demoUserBio" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

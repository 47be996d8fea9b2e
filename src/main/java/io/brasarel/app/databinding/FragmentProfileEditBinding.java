/*
 * Binds the fragment_profile_edit layout: a ConstraintLayout root with thirty-two children, namely
 * three TextViews, one ImageView, one Toolbar, fourteen Label views and thirteen plain View
 * dividers. Both inflate overloads build the view tree and pass its root to bind. bind checks
 * every child in declaration order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found. Each reference is public and final, so
 * callers use the views directly, but the references never change after construction.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.Label;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the element with this id must be a TextView or a subclass such as
   * Button; any other type fails the cast in bind.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView categorySocial;

  @NonNull
  public final TextView changeUserAvatar;

  /**
   * All thirteen dividers are plain View, so the layout may use any view class for them and bind
   * checks only that they exist.
   */
  @NonNull
  public final View dividerBio;

  @NonNull
  public final View dividerDepartment;

  @NonNull
  public final View dividerEmail;

  @NonNull
  public final View dividerLinksFacebook;

  @NonNull
  public final View dividerLinksInstagram;

  @NonNull
  public final View dividerLinksSnapchat;

  @NonNull
  public final View dividerLinksTiktok;

  @NonNull
  public final View dividerLinksTwitter;

  @NonNull
  public final View dividerLinksYoutube;

  @NonNull
  public final View dividerLocation;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final View dividerPosition;

  /**
   * This is the AndroidX appcompat Toolbar, so a framework android.widget.Toolbar under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Label is the app's own view class. Each Label field needs the element with its id to be a
   * Label or a subclass of it.
   */
  @NonNull
  public final Label userBio;

  @NonNull
  public final Label userDepartment;

  @NonNull
  public final Label userEmail;

  @NonNull
  public final Label userLinksFacebook;

  @NonNull
  public final Label userLinksInstagram;

  @NonNull
  public final Label userLinksLinkedIn;

  @NonNull
  public final Label userLinksSnapchat;

  @NonNull
  public final Label userLinksTiktok;

  @NonNull
  public final Label userLinksTwitter;

  @NonNull
  public final Label userLinksYoutube;

  @NonNull
  public final Label userLocation;

  @NonNull
  public final Label userName;

  @NonNull
  public final Label userPhone;

  @NonNull
  public final Label userPosition;

  /**
   * Private and called only from bind after all thirty-two lookups have returned views, so no
   * field holds null. Many parameters share the type View or Label, so the argument list in bind
   * must follow this order exactly: a swap would compile but attach the wrong view to a field.
   */
  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView categorySocial,
      @NonNull TextView changeUserAvatar, @NonNull View dividerBio, @NonNull View dividerDepartment,
      @NonNull View dividerEmail, @NonNull View dividerLinksFacebook,
      @NonNull View dividerLinksInstagram, @NonNull View dividerLinksSnapchat,
      @NonNull View dividerLinksTiktok, @NonNull View dividerLinksTwitter,
      @NonNull View dividerLinksYoutube, @NonNull View dividerLocation, @NonNull View dividerName,
      @NonNull View dividerPhone, @NonNull View dividerPosition, @NonNull Toolbar toolbar,
      @NonNull ImageView userAvatar, @NonNull Label userBio, @NonNull Label userDepartment,
      @NonNull Label userEmail, @NonNull Label userLinksFacebook,
      @NonNull Label userLinksInstagram, @NonNull Label userLinksLinkedIn,
      @NonNull Label userLinksSnapchat, @NonNull Label userLinksTiktok,
      @NonNull Label userLinksTwitter, @NonNull Label userLinksYoutube, @NonNull Label userLocation,
      @NonNull Label userName, @NonNull Label userPhone, @NonNull Label userPosition) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categorySocial = categorySocial;
    this.changeUserAvatar = changeUserAvatar;
    this.dividerBio = dividerBio;
    this.dividerDepartment = dividerDepartment;
    this.dividerEmail = dividerEmail;
    this.dividerLinksFacebook = dividerLinksFacebook;
    this.dividerLinksInstagram = dividerLinksInstagram;
    this.dividerLinksSnapchat = dividerLinksSnapchat;
    this.dividerLinksTiktok = dividerLinksTiktok;
    this.dividerLinksTwitter = dividerLinksTwitter;
    this.dividerLinksYoutube = dividerLinksYoutube;
    this.dividerLocation = dividerLocation;
    this.dividerName = dividerName;
    this.dividerPhone = dividerPhone;
    this.dividerPosition = dividerPosition;
    this.toolbar = toolbar;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userDepartment = userDepartment;
    this.userEmail = userEmail;
    this.userLinksFacebook = userLinksFacebook;
    this.userLinksInstagram = userLinksInstagram;
    this.userLinksLinkedIn = userLinksLinkedIn;
    this.userLinksSnapchat = userLinksSnapchat;
    this.userLinksTiktok = userLinksTiktok;
    this.userLinksTwitter = userLinksTwitter;
    this.userLinksYoutube = userLinksYoutube;
    this.userLocation = userLocation;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userPosition = userPosition;
  }

  /**
   * The return type is narrower than View, so callers can use ConstraintLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes from the XML are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attach stays false so the inflater returns
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before bind, so if a
    // child is missing, the root is already in the parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single point where children are found, so both overloads fail the same way on a
    // layout that does not match.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookups run in the same alphabetical order as the fields. The first null decides the
      // reported id: if both btnConfirm and userName are missing, only btnConfirm is named.
      id = R.id.btnConfirm;
      // findChildViewById is generic, so the TextView type is checked by a cast at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // taking the break.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.categorySocial;
      TextView categorySocial = ViewBindings.findChildViewById(rootView, id);
      if (categorySocial == null) {
        break missingId;
      }

      id = R.id.changeUserAvatar;
      TextView changeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeUserAvatar == null) {
        break missingId;
      }

      id = R.id.dividerBio;
      // A plain View target accepts any element with this id; only a missing view leaves the
      // block.
      View dividerBio = ViewBindings.findChildViewById(rootView, id);
      if (dividerBio == null) {
        break missingId;
      }

      id = R.id.dividerDepartment;
      View dividerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (dividerDepartment == null) {
        break missingId;
      }

      id = R.id.dividerEmail;
      View dividerEmail = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmail == null) {
        break missingId;
      }

      id = R.id.dividerLinksFacebook;
      View dividerLinksFacebook = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksFacebook == null) {
        break missingId;
      }

      id = R.id.dividerLinksInstagram;
      View dividerLinksInstagram = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksInstagram == null) {
        break missingId;
      }

      id = R.id.dividerLinksSnapchat;
      View dividerLinksSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksSnapchat == null) {
        break missingId;
      }

      id = R.id.dividerLinksTiktok;
      View dividerLinksTiktok = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksTiktok == null) {
        break missingId;
      }

      id = R.id.dividerLinksTwitter;
      View dividerLinksTwitter = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksTwitter == null) {
        break missingId;
      }

      id = R.id.dividerLinksYoutube;
      View dividerLinksYoutube = ViewBindings.findChildViewById(rootView, id);
      if (dividerLinksYoutube == null) {
        break missingId;
      }

      id = R.id.dividerLocation;
      View dividerLocation = ViewBindings.findChildViewById(rootView, id);
      if (dividerLocation == null) {
        break missingId;
      }

      id = R.id.dividerName;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.dividerPhone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.dividerPosition;
      View dividerPosition = ViewBindings.findChildViewById(rootView, id);
      if (dividerPosition == null) {
        break missingId;
      }

      // The preview-image binding uses this same R.id.toolbar. Each lookup searches
      // only under its own rootView, so each binding gets its own toolbar.
      id = R.id.toolbar;
      // A framework Toolbar or other view under this id fails here with ClassCastException, not
      // the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      // Declared as ImageView, so any ImageView subclass under this id is accepted.
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userBio;
      // Label lookups from here to the end follow one pattern: the null test checks only that the
      // view exists, and a non-Label under the id throws at the assignment.
      Label userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userDepartment;
      Label userDepartment = ViewBindings.findChildViewById(rootView, id);
      if (userDepartment == null) {
        break missingId;
      }

      id = R.id.userEmail;
      Label userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userLinksFacebook;
      Label userLinksFacebook = ViewBindings.findChildViewById(rootView, id);
      if (userLinksFacebook == null) {
        break missingId;
      }

      id = R.id.userLinksInstagram;
      Label userLinksInstagram = ViewBindings.findChildViewById(rootView, id);
      if (userLinksInstagram == null) {
        break missingId;
      }

      id = R.id.userLinksLinkedIn;
      Label userLinksLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (userLinksLinkedIn == null) {
        break missingId;
      }

      id = R.id.userLinksSnapchat;
      Label userLinksSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (userLinksSnapchat == null) {
        break missingId;
      }

      id = R.id.userLinksTiktok;
      Label userLinksTiktok = ViewBindings.findChildViewById(rootView, id);
      if (userLinksTiktok == null) {
        break missingId;
      }

      id = R.id.userLinksTwitter;
      Label userLinksTwitter = ViewBindings.findChildViewById(rootView, id);
      if (userLinksTwitter == null) {
        break missingId;
      }

      id = R.id.userLinksYoutube;
      Label userLinksYoutube = ViewBindings.findChildViewById(rootView, id);
      if (userLinksYoutube == null) {
        break missingId;
      }

      id = R.id.userLocation;
      Label userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.userName;
      Label userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      Label userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.userPosition;
      Label userPosition = ViewBindings.findChildViewById(rootView, id);
      if (userPosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type shows up only when all thirty-two children exist.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnConfirm, categorySocial,
          changeUserAvatar, dividerBio, dividerDepartment, dividerEmail, dividerLinksFacebook,
          dividerLinksInstagram, dividerLinksSnapchat, dividerLinksTiktok, dividerLinksTwitter,
          dividerLinksYoutube, dividerLocation, dividerName, dividerPhone, dividerPosition, toolbar,
          userAvatar, userBio, userDepartment, userEmail, userLinksFacebook, userLinksInstagram,
          userLinksLinkedIn, userLinksSnapchat, userLinksTiktok, userLinksTwitter,
          userLinksYoutube, userLocation, userName, userPhone, userPosition);
    }
    // This line is reached only through a break. For example, if dividerPhone is missing, the
    // later lookups never run and the message ends in :id/dividerPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a crash log points straight to the layout
    // element that needs restoring.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

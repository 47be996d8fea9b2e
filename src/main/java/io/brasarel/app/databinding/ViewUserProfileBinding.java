/*
 * Gives typed access to the views of the user profile layout. Either inflate overload inflates the
 * layout detached, adds it to the parent only when asked, and hands the root to bind; bind can
 * also be called directly on a view inflated elsewhere. bind resolves each required id in a fixed
 * order and records the id being tried in one shared local. On the first miss it jumps out of a
 * labeled block to a single throw that names that id. The included hint section is bound through
 * its own binding class, so callers reach its views through completeHint.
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
import io.brasarel.profile.ui.databinding.ProfileCompleteHintBinding;

/**
 * Holds the views of R.layout.view_user_profile. Each is looked up once by bind, and bind throws
 * before construction if any is absent, so every field is non-null. The constructor is private, so
 * instances come only from bind or inflate.
 */
public final class ViewUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so callers reach it only
   * through that method and always as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier BarierUserBio;

  @NonNull
  public final Barrier BarrierDepartment;

  @NonNull
  public final Barrier BarrierEmail;

  @NonNull
  public final Barrier BarrierPhone;

  @NonNull
  public final Barrier BarrierPosition;

  @NonNull
  public final Barrier InfoLaberlsBarier;

  @NonNull
  public final Barrier ProfileFields;

  @NonNull
  public final Barrier UserInfoBarrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier6;

  /**
   * Holds the binding for the included hint section rather than its root view; that view is
   * reachable as completeHint.getRoot(), and its children through the nested binding's own fields.
   */
  @NonNull
  public final ProfileCompleteHintBinding completeHint;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final ImageView imFacebook;

  @NonNull
  public final ImageView imInstagram;

  @NonNull
  public final ImageView imLinkedIn;

  @NonNull
  public final ImageView imSnapchat;

  @NonNull
  public final ImageView imTiktok;

  @NonNull
  public final ImageView imTwitter;

  @NonNull
  public final ImageView imYoutube;

  @NonNull
  public final TextView labelDepartment;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelLocation;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelPosition;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRole;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already checked
   * non-null. The parameter order must match the argument list in bind, because many arguments
   * share a type and a swapped pair would still compile.
   */
  private ViewUserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier
      BarierUserBio, @NonNull Barrier BarrierDepartment, @NonNull Barrier BarrierEmail, @NonNull
      Barrier BarrierPhone, @NonNull Barrier BarrierPosition, @NonNull Barrier InfoLaberlsBarier,
      @NonNull Barrier ProfileFields, @NonNull Barrier UserInfoBarrier, @NonNull Barrier barrier2,
      @NonNull Barrier barrier6, @NonNull ProfileCompleteHintBinding completeHint, @NonNull View
      divider, @NonNull TextView editProfile, @NonNull ImageView imFacebook, @NonNull ImageView
      imInstagram, @NonNull ImageView imLinkedIn, @NonNull ImageView imSnapchat, @NonNull
      ImageView imTiktok, @NonNull ImageView imTwitter, @NonNull ImageView imYoutube,
      @NonNull TextView labelDepartment, @NonNull TextView labelEmail, @NonNull TextView
      labelLocation, @NonNull TextView labelPhone, @NonNull TextView labelPosition, @NonNull
      TextView tvDepartment, @NonNull TextView tvEmail, @NonNull TextView tvLocation, @NonNull
      TextView tvPhone, @NonNull TextView tvPosition, @NonNull ImageView userAvatar, @NonNull
      TextView userBio, @NonNull TextView userName, @NonNull TextView userRole) {
    this.rootView = rootView;
    this.BarierUserBio = BarierUserBio;
    this.BarrierDepartment = BarrierDepartment;
    this.BarrierEmail = BarrierEmail;
    this.BarrierPhone = BarrierPhone;
    this.BarrierPosition = BarrierPosition;
    this.InfoLaberlsBarier = InfoLaberlsBarier;
    this.ProfileFields = ProfileFields;
    this.UserInfoBarrier = UserInfoBarrier;
    this.barrier2 = barrier2;
    this.barrier6 = barrier6;
    this.completeHint = completeHint;
    this.divider = divider;
    this.editProfile = editProfile;
    this.imFacebook = imFacebook;
    this.imInstagram = imInstagram;
    this.imLinkedIn = imLinkedIn;
    this.imSnapchat = imSnapchat;
    this.imTiktok = imTiktok;
    this.imTwitter = imTwitter;
    this.imYoutube = imYoutube;
    this.labelDepartment = labelDepartment;
    this.labelEmail = labelEmail;
    this.labelLocation = labelLocation;
    this.labelPhone = labelPhone;
    this.labelPosition = labelPosition;
    this.tvDepartment = tvDepartment;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userName = userName;
    this.userRole = userRole;
  }

  /**
   * Part of the ViewBinding contract; returns the same root view that bind received, ready to be
   * used as a fragment's or activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a view that will be attached later; with a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ViewUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ViewUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // layout params for the root; attaching is done below so that the inflated root itself, not
    // the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source as long as it is a ConstraintLayout with every required id
   * among its descendants. A missing id raises NullPointerException, and a root of another type
   * raises ClassCastException at construction.
   */
  @NonNull
  public static ViewUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each successful lookup falls through to the next; a break skips the constructor call and
    // leaves id set to the id that failed. For example, if only userBio is absent, the 31 lookups
    // before it succeed, id ends as R.id.userBio, and the thrown message names that entry.
    missingId: {
      id = R.id._barier_user_bio;
      // findChildViewById searches the descendants of rootView but not rootView itself and returns
      // null when nothing matches. A view of another class under this id fails with
      // ClassCastException at this assignment rather than producing null.
      Barrier BarierUserBio = ViewBindings.findChildViewById(rootView, id);
      if (BarierUserBio == null) {
        break missingId;
      }

      id = R.id.__barrier_department;
      Barrier BarrierDepartment = ViewBindings.findChildViewById(rootView, id);
      if (BarrierDepartment == null) {
        break missingId;
      }

      id = R.id.__barrier_email;
      Barrier BarrierEmail = ViewBindings.findChildViewById(rootView, id);
      if (BarrierEmail == null) {
        break missingId;
      }

      id = R.id.__barrier_phone;
      Barrier BarrierPhone = ViewBindings.findChildViewById(rootView, id);
      if (BarrierPhone == null) {
        break missingId;
      }

      id = R.id.__barrier_position;
      Barrier BarrierPosition = ViewBindings.findChildViewById(rootView, id);
      if (BarrierPosition == null) {
        break missingId;
      }

      id = R.id.__info_laberls_barier;
      Barrier InfoLaberlsBarier = ViewBindings.findChildViewById(rootView, id);
      if (InfoLaberlsBarier == null) {
        break missingId;
      }

      id = R.id.__profile_fields;
      Barrier ProfileFields = ViewBindings.findChildViewById(rootView, id);
      if (ProfileFields == null) {
        break missingId;
      }

      id = R.id.__user_info_barrier;
      Barrier UserInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (UserInfoBarrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.complete_hint;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind call below.
      View completeHint = ViewBindings.findChildViewById(rootView, id);
      if (completeHint == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ProfileCompleteHintBinding binding_completeHint = ProfileCompleteHintBinding.bind(completeHint);

      id = R.id.divider;
      // Typed as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editProfile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.imFacebook;
      ImageView imFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imFacebook == null) {
        break missingId;
      }

      id = R.id.imInstagram;
      ImageView imInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imInstagram == null) {
        break missingId;
      }

      id = R.id.imLinkedIn;
      ImageView imLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (imLinkedIn == null) {
        break missingId;
      }

      id = R.id.imSnapchat;
      ImageView imSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (imSnapchat == null) {
        break missingId;
      }

      id = R.id.imTiktok;
      ImageView imTiktok = ViewBindings.findChildViewById(rootView, id);
      if (imTiktok == null) {
        break missingId;
      }

      id = R.id.imTwitter;
      ImageView imTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imTwitter == null) {
        break missingId;
      }

      id = R.id.imYoutube;
      ImageView imYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imYoutube == null) {
        break missingId;
      }

      id = R.id.labelDepartment;
      TextView labelDepartment = ViewBindings.findChildViewById(rootView, id);
      if (labelDepartment == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelLocation;
      TextView labelLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelLocation == null) {
        break missingId;
      }

      id = R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.labelPosition;
      TextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userBio;
      TextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRole;
      TextView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the layout root to be a
      // ConstraintLayout, the type getRoot promises.
      return new ViewUserProfileBinding((ConstraintLayout) rootView, BarierUserBio,
          BarrierDepartment, BarrierEmail, BarrierPhone, BarrierPosition, InfoLaberlsBarier,
          ProfileFields, UserInfoBarrier, barrier2, barrier6, binding_completeHint, divider,
          editProfile, imFacebook, imInstagram, imLinkedIn, imSnapchat, imTiktok, imTwitter,
          imYoutube, labelDepartment, labelEmail, labelLocation, labelPhone, labelPosition,
          tvDepartment, tvEmail, tvLocation, tvPhone, tvPosition, userAvatar, userBio, userName,
          userRole);
    }
    // Runs only after a break, so id is the one that failed. getResourceName renders it as
    // package:type/entry text for the message and itself throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId does not clash with the label of the same name, because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

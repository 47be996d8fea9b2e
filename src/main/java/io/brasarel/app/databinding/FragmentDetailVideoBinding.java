/*
 * Binds the fragment_detail_video layout: a CoordinatorLayout root with an app bar, a bottom bar,
 * an embedded video player, a scroll container and several text views, exposed as typed public
 * fields. The two inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and then call bind. bind finds thirteen children by id, one after another. The first
 * that is missing stops the sequence and raises a NullPointerException naming that id. If none is
 * missing, the private constructor stores them all, so callers never see a partly filled instance.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.brasarel.app.R;
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar;
import io.brasarel.video_player.EmbeddedVideoPlayerView;

public final class FragmentDetailVideoBinding implements ViewBinding {
  /**
   * The view that bind received, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PostBottomBar bottobBar;

  @NonNull
  public final TextView postedAt;

  /**
   * Holds only the reference; nothing in this class starts, pauses or releases the player.
   */
  @NonNull
  public final EmbeddedVideoPlayerView pvPlayer;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvSourse;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so instances exist only after bind has found all thirteen views; each argument is
   * stored once and never changed.
   */
  private FragmentDetailVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PostBottomBar bottobBar, @NonNull TextView postedAt,
      @NonNull EmbeddedVideoPlayerView pvPlayer, @NonNull NestedScrollView svContent,
      @NonNull TextView tags, @NonNull Toolbar toolbar, @NonNull TextView translate,
      @NonNull TextView tvCaption, @NonNull TextView tvHeadline, @NonNull TextView tvSourse,
      @NonNull TextView tvSubHeading, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottobBar = bottobBar;
    this.postedAt = postedAt;
    this.pvPlayer = pvPlayer;
    this.svContent = svContent;
    this.tags = tags;
    this.toolbar = toolbar;
    this.translate = translate;
    this.tvCaption = tvCaption;
    this.tvHeadline = tvHeadline;
    this.tvSourse = tvSourse;
    this.tvSubHeading = tvSubHeading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent is; the parent, if given, only
    // supplies layout params here. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, the id of that lookup is reported below.
    int id;
    // Each lookup writes id first, so after a break it names the first missing child in this
    // order: appbar, bottobBar, posted_at, pvPlayer, svContent, tags, toolbar, translate,
    // tvCaption, tvHeadline, tvSourse, tvSubHeading, tvText.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottobBar;
      PostBottomBar bottobBar = ViewBindings.findChildViewById(rootView, id);
      if (bottobBar == null) {
        break missingId;
      }

      id = R.id.posted_at;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      // Checked fourth: a layout missing only the player fails here with R.id.pvPlayer in the
      // message, and the nine later lookups do not run.
      id = R.id.pvPlayer;
      EmbeddedVideoPlayerView pvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvPlayer == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvSourse;
      TextView tvSourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSourse == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view. A root of another type throws
      // ClassCastException here, after the children were already found.
      return new FragmentDetailVideoBinding((CoordinatorLayout) rootView, appbar, bottobBar, postedAt,
          pvPlayer, svContent, tags, toolbar, translate, tvCaption, tvHeadline, tvSourse,
          tvSubHeading, tvText);
    }
    // The message carries the resource name of the id left by the failed step, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the include_details_audio layout: a ConstraintLayout root with an audio player, a set of
 * text views and an included gallery section. bind looks up each child by id, in a fixed order,
 * and assigns it to a typed final field. The gallery child is passed on to
 * GalleryCoverBinding.bind, so the gallery field holds that nested wrapper rather than a view.
 * Both inflate overloads route through bind, which either returns a complete wrapper or throws for
 * the first id it cannot resolve.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;
import io.brasarel.app.views.AudioPlayerView;

public final class IncludeDetailsAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  /**
   * A nested binding object. Its getRoot() is the view found under R.id.gallery in this layout.
   */
  @NonNull
  public final GalleryCoverBinding gallery;

  @NonNull
  public final TextView headline;

  @NonNull
  public final AudioPlayerView playerAudio;

  @NonNull
  public final TextView postedAt;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView translate;

  @NonNull
  public final TextView tvSubHeading;

  private IncludeDetailsAudioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caption,
      @NonNull GalleryCoverBinding gallery, @NonNull TextView headline,
      @NonNull AudioPlayerView playerAudio, @NonNull TextView postedAt, @NonNull TextView source,
      @NonNull TextView tags, @NonNull TextView text, @NonNull TextView translate,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.caption = caption;
    this.gallery = gallery;
    this.headline = headline;
    this.playerAudio = playerAudio;
    this.postedAt = postedAt;
    this.source = source;
    this.tags = tags;
    this.text = text;
    this.translate = translate;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is this layout's root even with a parent. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.include_details_audio, parent, false);
    if (attachToParent) {
      // Attachment happens only on request, and a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run caption, gallery, headline, playerAudio, posted_at, source, tags, text,
    // translate, tvSubHeading. The earliest missing id is the one reported, and a view of the
    // wrong class under a matching id throws a ClassCastException instead.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.gallery;
      // Kept as a plain View, because the type of the gallery's root is decided by
      // GalleryCoverBinding.bind, not by this lookup.
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }
      // Runs before the later lookups. Anything GalleryCoverBinding.bind throws leaves this method
      // before headline and the views after it are checked.
      GalleryCoverBinding binding_gallery = GalleryCoverBinding.bind(gallery);

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.playerAudio;
      AudioPlayerView playerAudio = ViewBindings.findChildViewById(rootView, id);
      if (playerAudio == null) {
        break missingId;
      }

      // The id is posted_at while the field is postedAt. Renaming either side alone breaks this
      // lookup or the callers that use the field.
      id = R.id.posted_at;
      TextView postedAt = ViewBindings.findChildViewById(rootView, id);
      if (postedAt == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.translate;
      TextView translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the view given to bind is not a
      // ConstraintLayout, even when all ten children were found.
      return new IncludeDetailsAudioBinding((ConstraintLayout) rootView, caption, binding_gallery,
          headline, playerAudio, postedAt, source, tags, text, translate, tvSubHeading);
    }
    // Reached only through a break, so id is always the id that failed. Its resource name
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the attachment preview layout: under a LinearLayout root it exposes a toolbar, two image
 * views (preview and video), a RecyclerView for mention suggestions and a MessageEditView. inflate
 * turns fragment_attachment_preview into views and passes the root to bind. bind resolves the five
 * children by id in a fixed order and either returns a holder with all of them set or throws
 * naming the first missing id. The holder only keeps references and adds no listeners or state of
 * its own.
 */
package io.brasarel.chat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.brasarel.chat_ui.R;
import io.brasarel.chat_ui.views.MessageEditView;

public final class FragmentAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RecyclerView mentionSuggestionsRv;

  @NonNull
  public final MessageEditView messageEdit;

  /**
   * Called only from bind once all five views were found, so every public field is non-null for
   * the holder's lifetime.
   */
  private FragmentAttachmentPreviewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView ivPreview, @NonNull ImageView ivVideo, @NonNull RecyclerView mentionSuggestionsRv, @NonNull MessageEditView messageEdit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivPreview = ivPreview;
    this.ivVideo = ivVideo;
    this.mentionSuggestionsRv = mentionSuggestionsRv;
    this.messageEdit = messageEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The null-parent overload also lands here. A given parent supplies the root's layout params,
    // and the view is added to it only when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: any null lookup breaks out to the exception
    // below, while success returns from inside the block.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.mentionSuggestionsRv;
      RecyclerView mentionSuggestionsRv = ViewBindings.findChildViewById(rootView, id);
      if (mentionSuggestionsRv == null) {
        break missingId;
      }

      id = R.id.messageEdit;
      MessageEditView messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind receives a view inflated from another layout.
      return new FragmentAttachmentPreviewBinding((LinearLayout) rootView, toolbar, ivPreview, ivVideo, mentionSuggestionsRv, messageEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

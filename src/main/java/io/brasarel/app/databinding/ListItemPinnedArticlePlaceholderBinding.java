/*
 * Holds typed references to the ten child views of the pinned-article placeholder layout, so
 * callers reach them without repeated lookups. Either inflate method creates the layout and passes
 * its root to bind, and a caller with a root already inflated calls bind directly. bind resolves
 * each child by id in a fixed order. It either returns an instance holding all of them or throws,
 * naming the first id it could not find.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

/**
 * All references are final and set once by the private constructor, so each instance stays tied to
 * the one view tree that bind received.
 */
public final class ListItemPinnedArticlePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The placeholder children are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View Date;

  @NonNull
  public final View Description1;

  @NonNull
  public final View Description2;

  @NonNull
  public final View Description3;

  @NonNull
  public final View Description4;

  @NonNull
  public final View Description5;

  @NonNull
  public final View Title1;

  @NonNull
  public final View Title2;

  @NonNull
  public final View image;

  @NonNull
  public final View source;

  private ListItemPinnedArticlePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View Date, @NonNull View Description1, @NonNull View Description2,
      @NonNull View Description3, @NonNull View Description4, @NonNull View Description5,
      @NonNull View Title1, @NonNull View Title2, @NonNull View image, @NonNull View source) {
    this.rootView = rootView;
    this.Date = Date;
    this.Description1 = Description1;
    this.Description2 = Description2;
    this.Description3 = Description3;
    this.Description4 = Description4;
    this.Description5 = Description5;
    this.Title1 = Title1;
    this.Title2 = Title2;
    this.image = image;
    this.source = source;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPinnedArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPinnedArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. Attaching happens separately
    // below, and a null parent with attachToParent true reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_pinned_article_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPinnedArticlePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id naming the child
    // that was missing. Lookups run in declaration order: if both _date and source are absent, the
    // message names _date.
    missingId: {
      id = R.id._date;
      View Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id._description_1;
      View Description1 = ViewBindings.findChildViewById(rootView, id);
      if (Description1 == null) {
        break missingId;
      }

      id = R.id._description_2;
      View Description2 = ViewBindings.findChildViewById(rootView, id);
      if (Description2 == null) {
        break missingId;
      }

      id = R.id._description_3;
      View Description3 = ViewBindings.findChildViewById(rootView, id);
      if (Description3 == null) {
        break missingId;
      }

      id = R.id._description_4;
      View Description4 = ViewBindings.findChildViewById(rootView, id);
      if (Description4 == null) {
        break missingId;
      }

      id = R.id._description_5;
      View Description5 = ViewBindings.findChildViewById(rootView, id);
      if (Description5 == null) {
        break missingId;
      }

      id = R.id._title_1;
      View Title1 = ViewBindings.findChildViewById(rootView, id);
      if (Title1 == null) {
        break missingId;
      }

      id = R.id._title_2;
      View Title2 = ViewBindings.findChildViewById(rootView, id);
      if (Title2 == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.source;
      View source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all ten lookups have passed.
      return new ListItemPinnedArticlePlaceholderBinding((ConstraintLayout) rootView, Date,
          Description1, Description2, Description3, Description4, Description5, Title1, Title2,
          image, source);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

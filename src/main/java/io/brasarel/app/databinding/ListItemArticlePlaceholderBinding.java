/*
 * Binds the article placeholder row, a LinearLayout whose eleven children are kept as plain View
 * references with no widget type. inflate builds the tree from its layout and hands the root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one missing. The
 * resulting object exposes the children as public final fields and getRoot returns the
 * LinearLayout; it keeps no other state.
 */
package io.brasarel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasarel.app.R;

public final class ListItemArticlePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is typed View, so callers get only View methods unless they cast.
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
  public final View Title;

  @NonNull
  public final View Title1;

  @NonNull
  public final View Title2;

  @NonNull
  public final View image;

  @NonNull
  public final View source;

  private ListItemArticlePlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View Date,
      @NonNull View Description1, @NonNull View Description2, @NonNull View Description3,
      @NonNull View Description4, @NonNull View Description5, @NonNull View Title,
      @NonNull View Title1, @NonNull View Title2, @NonNull View image, @NonNull View source) {
    this.rootView = rootView;
    this.Date = Date;
    this.Description1 = Description1;
    this.Description2 = Description2;
    this.Description3 = Description3;
    this.Description4 = Description4;
    this.Description5 = Description5;
    this.Title = Title;
    this.Title1 = Title1;
    this.Title2 = Title2;
    this.image = image;
    this.source = source;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArticlePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects,
    // and the attach is then done by hand. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_article_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArticlePlaceholderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      // Layout ids carry a leading underscore and the fields drop it: _date fills Date and
      // _title_1 fills Title1.
      id = R.id._date;
      View _date = ViewBindings.findChildViewById(rootView, id);
      if (_date == null) {
        break missingId;
      }

      id = R.id._description_1;
      View _description1 = ViewBindings.findChildViewById(rootView, id);
      if (_description1 == null) {
        break missingId;
      }

      id = R.id._description_2;
      View _description2 = ViewBindings.findChildViewById(rootView, id);
      if (_description2 == null) {
        break missingId;
      }

      id = R.id._description_3;
      View _description3 = ViewBindings.findChildViewById(rootView, id);
      if (_description3 == null) {
        break missingId;
      }

      id = R.id._description_4;
      View _description4 = ViewBindings.findChildViewById(rootView, id);
      if (_description4 == null) {
        break missingId;
      }

      id = R.id._description_5;
      View _description5 = ViewBindings.findChildViewById(rootView, id);
      if (_description5 == null) {
        break missingId;
      }

      id = R.id._title;
      View _title = ViewBindings.findChildViewById(rootView, id);
      if (_title == null) {
        break missingId;
      }

      id = R.id._title_1;
      View _title1 = ViewBindings.findChildViewById(rootView, id);
      if (_title1 == null) {
        break missingId;
      }

      id = R.id._title_2;
      View _title2 = ViewBindings.findChildViewById(rootView, id);
      if (_title2 == null) {
        break missingId;
      }

      // image and source are looked up under ids that match their field names, unlike the
      // underscored ids above.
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

      // The cast to LinearLayout runs only after all eleven lookups succeed. A root of another
      // class then throws ClassCastException instead of the missing-view error.
      return new ListItemArticlePlaceholderBinding((LinearLayout) rootView, _date, _description1,
          _description2, _description3, _description4, _description5, _title, _title1, _title2,
          image, source);
    }
    // id still holds the id whose lookup returned null. With _description_3 and source both
    // absent, _description_3 is named because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

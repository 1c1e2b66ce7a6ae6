/*
 * Binds the five child views of the view_shoppable_coupon layout to non-null fields: a
 * ConstraintLayout background, three text views and an image view named downloadButton. bind
 * searches for couponBackground, description, downloadButton, subTitle and title in that order and
 * builds the binding only when all five are found. Otherwise the first missing id's resource name
 * goes into a NullPointerException. inflate attaches the layout to the caller's parent and binds
 * against that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class ShoppableCouponBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout couponBackground;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as AppCompatImageView rather than a button class, so code that treats it as a button
   * sets listeners on it as on any other View.
   */
  @NonNull
  public final AppCompatImageView downloadButton;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private and reached only from bind after all five lookups succeeded, so no field is ever null.
   */
  private ShoppableCouponBinding(@NonNull View rootView,
      @NonNull ConstraintLayout couponBackground, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView downloadButton, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.couponBackground = couponBackground;
    this.description = description;
    this.downloadButton = downloadButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppableCouponBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.couponBackground;
      ConstraintLayout couponBackground = rootView.findViewById(id);
      if (couponBackground == null) {
        break missingId;
      }

      id = ViewIds.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.downloadButton;
      AppCompatImageView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ViewIds.subTitle;
      AppCompatTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // title is searched last, so when title and an earlier view are both missing, the exception
      // names the earlier one; with description and title absent it names description.
      id = ViewIds.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ShoppableCouponBinding(rootView, couponBackground, description, downloadButton,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShoppableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull fails before inflation, so a null parent throws with the message "parent" and
    // nothing is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_shoppable_coupon, parent);
    return ShoppableCouponBinding.bind(parent);
  }
}

/*
 * Binds the review request drawer: a close button, a title, the dDaysBadge text, a product image,
 * brand, goods name and option text, and a TwoButtons control. inflate creates the drawer layout
 * detached from any parent, optionally adds it, and binds the new root; the one-argument form
 * neither takes nor attaches a parent. bind resolves eight ids in field order beneath the root,
 * throws on the first missing one, and needs the root to be a LinearLayout.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.designsystem.container.button.TwoButtons;

public final class ReviewRequestDrawerBinding implements ViewBinding {
  /**
   * bind supplies this field through a cast that is made only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final TwoButtons button;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dDaysBadge;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView option;

  @NonNull
  public final TextView title;

  private ReviewRequestDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView brandName, @NonNull TwoButtons button,
      @NonNull ImageView closeButton, @NonNull TextView dDaysBadge,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView option, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.button = button;
    this.closeButton = closeButton;
    this.dDaysBadge = dDaysBadge;
    this.goodsName = goodsName;
    this.image = image;
    this.option = option;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRequestDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not part of any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRequestDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent for layout parameters only, leaving the
    // decision to attach to the caller's flag.
    View root = inflater.inflate(R.layout.view_review_request_drawer, parent, false);
    // Passing true together with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRequestDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Eight lookups run in field order; for a layout lacking both image and title, the message
    // names image because it comes first.
    missingId: {
      id = R.id.brandName;
      AppCompatTextView brandName = (AppCompatTextView) rootView.findViewById(id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.button;
      // The view with the id button must be a TwoButtons; any other class fails this cast with
      // ClassCastException before the null check runs.
      TwoButtons button = (TwoButtons) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dDaysBadge;
      TextView dDaysBadge = (TextView) rootView.findViewById(id);
      if (dDaysBadge == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = (AppCompatTextView) rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.option;
      AppCompatTextView option = (AppCompatTextView) rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another type passes
      // every lookup and then throws ClassCastException.
      return new ReviewRequestDrawerBinding((LinearLayout) rootView, brandName, button, closeButton,
          dDaysBadge, goodsName, image, option, title);
    }
    // This is reached only through a break, and getResourceName turns id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

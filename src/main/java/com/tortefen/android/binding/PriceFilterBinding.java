/*
 * Binds a price filter panel: a LinearLayout root holding a RangeBar, a text view for the price
 * and a confirm button. inflate builds the layout detached and adds it to parent only on request.
 * bind locates the three children by id in the order confirmButton, priceRangeBar, priceText
 * before building the binding.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.rangebar.RangeBar;
import com.tortefen.ui.designsystem.PrimaryGreenButton;

public final class PriceFilterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot hands callers the concrete layout class without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryGreenButton confirmButton;

  @NonNull
  public final RangeBar priceRangeBar;

  @NonNull
  public final AppCompatTextView priceText;

  private PriceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryGreenButton confirmButton, @NonNull RangeBar priceRangeBar,
      @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.priceRangeBar = priceRangeBar;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false never attaches the view. The separate addView step keeps attachment
    // under attachToParent's control while still using parent for layout params.
    View root = inflater.inflate(R.layout.view_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirmButton;
      PrimaryGreenButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.priceRangeBar;
      RangeBar priceRangeBar = rootView.findViewById(id);
      if (priceRangeBar == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. For example, a FrameLayout root
      // would pass every lookup and then fail this cast with ClassCastException.
      return new PriceFilterBinding((LinearLayout) rootView, confirmButton, priceRangeBar,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views that the view_live_coupon layout adds into a caller-supplied parent: two
 * ConstraintLayout groups, a countdown text switcher, a coupon code text, a discount rate text and
 * a description. inflate adds the layout into parent and then binds parent itself, so parent
 * becomes the root. Field names drop the prefixes of their ids; for example, countdown comes from
 * ts_countdown.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shoppablelive.coupon.GradientTextView;

public final class ViewLiveCouponBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller gave.
   */
  @NonNull
  private final View rootView;

  /**
   * A Group only sets the visibility of the views it references and is not drawn, yet bind still
   * requires it.
   */
  @NonNull
  public final Group countdownViews;

  @NonNull
  public final Group couponCodeViews;

  @NonNull
  public final TextSwitcher countdown;

  @NonNull
  public final GradientTextView tvCouponCode;

  @NonNull
  public final AppCompatTextView couponDiscountRate;

  @NonNull
  public final AppCompatTextView description;

  private ViewLiveCouponBinding(@NonNull View rootView, @NonNull Group countdownViews,
      @NonNull Group couponCodeViews, @NonNull TextSwitcher countdown,
      @NonNull GradientTextView tvCouponCode, @NonNull AppCompatTextView couponDiscountRate,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.countdownViews = countdownViews;
    this.couponCodeViews = couponCodeViews;
    this.countdown = countdown;
    this.tvCouponCode = tvCouponCode;
    this.couponDiscountRate = couponDiscountRate;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check makes a null parent fail with a
    // clear message before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. The layout therefore ends up inside
    // parent, and bind searches from parent.
    inflater.inflate(R.layout.view_live_coupon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLiveCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.g_countdown_views;
      Group countdownViews = rootView.findViewById(id);
      if (countdownViews == null) {
        break missingId;
      }

      id = R.id.g_coupon_code_views;
      Group couponCodeViews = rootView.findViewById(id);
      if (couponCodeViews == null) {
        break missingId;
      }

      id = R.id.ts_countdown;
      TextSwitcher countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      GradientTextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_rate;
      AppCompatTextView couponDiscountRate = rootView.findViewById(id);
      if (couponDiscountRate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // No cast is made, so any parent type is accepted as the root.
      return new ViewLiveCouponBinding(rootView, countdownViews, couponCodeViews, countdown,
          tvCouponCode, couponDiscountRate, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

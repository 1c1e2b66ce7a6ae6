/*
 * Binds a coupon row whose layout is inflated straight into a caller-supplied parent. inflate
 * attaches the layout's views to parent and then runs bind on parent itself, so the binding's root
 * is that parent and the six views are found among its descendants in a fixed order.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private CouponItemBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView coupon, @NonNull View divider, @NonNull TextView endDate,
      @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.coupon = coupon;
    this.divider = divider;
    this.endDate = endDate;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: with a non-null root, LayoutInflater.inflate adds the inflated views to
    // it, and bind then searches parent for them.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_brand_detail_coupon_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks barrier, coupon, divider, endDate, name and status in that order; the first null
      // breaks out with id still set to that view's ID.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // No cast is made, so any View can serve as root, including the parent passed to inflate.
      return new CouponItemBinding(rootView, barrier, coupon, divider, endDate, name, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

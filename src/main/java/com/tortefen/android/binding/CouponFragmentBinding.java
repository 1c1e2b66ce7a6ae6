/*
 * Holds typed references to the root FrameLayout of the fragment_coupon layout, its ProgressBar
 * and its StateDeliverWebView. inflate creates the tree and passes the root to bind, which looks
 * up both children by ID and throws, naming the ID, when either is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.webview.StateDeliverWebView;

public final class CouponFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingIndicator;

  @NonNull
  public final StateDeliverWebView wvCoupon;

  private CouponFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbLoadingIndicator, @NonNull StateDeliverWebView wvCoupon) {
    this.rootView = rootView;
    this.pbLoadingIndicator = pbLoadingIndicator;
    this.wvCoupon = wvCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the check below, so
    // bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The progress bar is checked before the web view, so if both are missing, the message names
    // the progress bar's ID.
    missingId: {
      id = R.id.pbLoadingIndicator;
      ProgressBar pbLoadingIndicator = rootView.findViewById(id);
      if (pbLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.wvCoupon;
      StateDeliverWebView wvCoupon = rootView.findViewById(id);
      if (wvCoupon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a FrameLayout.
      return new CouponFragmentBinding((FrameLayout) rootView, pbLoadingIndicator, wvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

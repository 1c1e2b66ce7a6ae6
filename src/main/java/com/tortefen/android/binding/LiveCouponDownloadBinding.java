/*
 * Holds the root FrameLayout and download button of a coupon download screen. Both inflate
 * overloads end in bind, and the one-argument form inflates with no parent and no attachment.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class LiveCouponDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView downloadButton;

  private LiveCouponDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView downloadButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCouponDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCouponDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view itself is returned; adding it to parent is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_temp_live_coupon_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCouponDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view with ID button is the one stored as downloadButton; if it is absent, bind throws
      // with that resource name.
      id = R.id.button;
      AppCompatTextView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even though
      // the lookup succeeded.
      return new LiveCouponDownloadBinding((FrameLayout) rootView, downloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

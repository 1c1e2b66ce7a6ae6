/*
 * Binds the seller profile views of the secondhand user profile layout: six TextViews and one
 * SellerVerifyTextView. inflate adds the layout's views into the caller's parent and binds that
 * parent, while bind can be given any tree that already holds the views. All seven IDs are
 * required, and the binding is created only after each has been found; it keeps the same view
 * references afterwards.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.secondhand.SellerVerifyTextView;

import java.util.Objects;

public final class SecondhandUserProfileBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot hands back the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final TextView onSaleCountView;

  @NonNull
  public final TextView sellerActivity;

  @NonNull
  public final TextView sellerNickname;

  @NonNull
  public final TextView soldCountView;

  @NonNull
  public final TextView styleCount;

  @NonNull
  public final SellerVerifyTextView verifyUser;

  private SecondhandUserProfileBinding(@NonNull View rootView, @NonNull TextView followerCount,
      @NonNull TextView onSaleCountView, @NonNull TextView sellerActivity,
      @NonNull TextView sellerNickname, @NonNull TextView soldCountView,
      @NonNull TextView styleCount, @NonNull SellerVerifyTextView verifyUser) {
    this.rootView = rootView;
    this.followerCount = followerCount;
    this.onSaleCountView = onSaleCountView;
    this.sellerActivity = sellerActivity;
    this.sellerNickname = sellerNickname;
    this.soldCountView = soldCountView;
    this.styleCount = styleCount;
    this.verifyUser = verifyUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhandUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because bind(parent) expects the inflated views to be inside parent, which the
    // two-argument inflate only arranges when a parent is given.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_secondhand_user_profile_on_styledetail, parent);
    return bind(parent);
  }

  @NonNull
  public static SecondhandUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the view that was
    // missing. For example, with followerCount present but onSaleCountView absent, the exception
    // names onSaleCountView's ID.
    missingId: {
      id = R.id.followerCount;
      TextView followerCount = rootView.findViewById(id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.onSaleCountView;
      TextView onSaleCountView = rootView.findViewById(id);
      if (onSaleCountView == null) {
        break missingId;
      }

      id = R.id.sellerActivity;
      TextView sellerActivity = rootView.findViewById(id);
      if (sellerActivity == null) {
        break missingId;
      }

      id = R.id.sellerNickname;
      TextView sellerNickname = rootView.findViewById(id);
      if (sellerNickname == null) {
        break missingId;
      }

      id = R.id.soldCountView;
      TextView soldCountView = rootView.findViewById(id);
      if (soldCountView == null) {
        break missingId;
      }

      id = R.id.styleCount;
      TextView styleCount = rootView.findViewById(id);
      if (styleCount == null) {
        break missingId;
      }

      id = R.id.verifyUser;
      // The generic findViewById result is cast to SellerVerifyTextView on assignment, so a view
      // of another class under this ID would throw ClassCastException here rather than the
      // missing-view error.
      SellerVerifyTextView verifyUser = rootView.findViewById(id);
      if (verifyUser == null) {
        break missingId;
      }

      return new SecondhandUserProfileBinding(rootView, followerCount, onSaleCountView,
          sellerActivity, sellerNickname, soldCountView, styleCount, verifyUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

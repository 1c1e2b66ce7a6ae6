/*
 * Gives typed access to the seven text views of the secondhand seller card: counts, activity, user
 * name and verification. bind resolves each id under the given view in a fixed order and throws on
 * the first one missing. inflate attaches the card layout to a parent and binds that parent. Every
 * field is a plain TextView, so any TextView subclass found under an id is accepted.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#card_secondhand_seller}.
 */
public final class SecondhandSellerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView followerCount;

  /**
   * Filled from the id ViewIds.onSaleCountView, not from an id named after the field.
   */
  @NonNull
  public final TextView onSaleCount;

  @NonNull
  public final TextView sellerActivity;

  /**
   * Filled from the id ViewIds.soldCountView.
   */
  @NonNull
  public final TextView soldCount;

  @NonNull
  public final TextView styleCount;

  @NonNull
  public final TextView userIdName;

  @NonNull
  public final TextView verifyUser;

  private SecondhandSellerBinding(
      @NonNull View rootView,
      @NonNull TextView followerCount,
      @NonNull TextView onSaleCount,
      @NonNull TextView sellerActivity,
      @NonNull TextView soldCount,
      @NonNull TextView styleCount,
      @NonNull TextView userIdName,
      @NonNull TextView verifyUser) {
    this.rootView = rootView;
    this.followerCount = followerCount;
    this.onSaleCount = onSaleCount;
    this.sellerActivity = sellerActivity;
    this.soldCount = soldCount;
    this.styleCount = styleCount;
    this.userIdName = userIdName;
    this.verifyUser = verifyUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhandSellerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block, and id then still holds the missing view's id.
    missingId: {
      id = ViewIds.followerCount;
      TextView followerCount = rootView.findViewById(id);
      if (followerCount == null) {
        break missingId;
      }

      // The field name and the id name differ here, so a missing view is reported under the
      // onSaleCountView resource name rather than onSaleCount.
      id = ViewIds.onSaleCountView;
      TextView onSaleCount = rootView.findViewById(id);
      if (onSaleCount == null) {
        break missingId;
      }

      id = ViewIds.sellerActivity;
      TextView sellerActivity = rootView.findViewById(id);
      if (sellerActivity == null) {
        break missingId;
      }

      id = ViewIds.soldCountView;
      TextView soldCount = rootView.findViewById(id);
      if (soldCount == null) {
        break missingId;
      }

      id = ViewIds.styleCount;
      TextView styleCount = rootView.findViewById(id);
      if (styleCount == null) {
        break missingId;
      }

      id = ViewIds.userIdName;
      TextView userIdName = rootView.findViewById(id);
      if (userIdName == null) {
        break missingId;
      }

      id = ViewIds.verifyUser;
      TextView verifyUser = rootView.findViewById(id);
      if (verifyUser == null) {
        break missingId;
      }

      // All seven arguments are TextView, so the compiler cannot catch a reordering, and the order
      // must match the constructor's parameters.
      return new SecondhandSellerBinding(rootView, followerCount, onSaleCount, sellerActivity,
          soldCount, styleCount, userIdName, verifyUser);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SecondhandSellerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_secondhand_seller, parent);
    // bind runs on parent, so getRoot returns the parent group that was passed in.
    return bind(parent);
  }
}

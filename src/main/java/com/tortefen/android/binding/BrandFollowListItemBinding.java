/*
 * Binds a brand follow list item layout to typed references to its five child views, each found
 * once by id so callers need no further lookups. bind looks up every id in a fixed order and
 * throws on the first one that is absent. inflate adds the layout's views directly into a given
 * parent and then binds against that parent, so getRoot returns the parent rather than a newly
 * created view. The private constructor means instances come only from these two static factories.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.ui.component.CountBadgeView;
import com.tortefen.ui.widgets.FollowButton;

import java.util.Objects;

public final class BrandFollowListItemBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent that was passed in, not a view
   * inflated here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final CountBadgeView newProductCountBadge;

  @NonNull
  public final View withdrawalOverlay;

  private BrandFollowListItemBinding(@NonNull View rootView, @NonNull FollowButton followButton,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView name,
      @NonNull CountBadgeView newProductCountBadge, @NonNull View withdrawalOverlay) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.logo = logo;
    this.name = name;
    this.newProductCountBadge = newProductCountBadge;
    this.withdrawalOverlay = withdrawalOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up followButton, logo, name, newProductCountBadge and withdrawalOverlay in that order.
   * If both logo and name are missing, only logo's resource name appears in the exception. A view
   * found under an id but of another class fails at its cast with ClassCastException.
   */
  @NonNull
  public static BrandFollowListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.followButton;
      FollowButton followButton = (FollowButton) rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.newProductCountBadge;
      CountBadgeView newProductCountBadge = (CountBadgeView) rootView.findViewById(id);
      if (newProductCountBadge == null) {
        break missingId;
      }

      id = R.id.withdrawalOverlay;
      // withdrawalOverlay is kept as a plain View, so any view class under this id is accepted.
      View withdrawalOverlay = rootView.findViewById(id);
      if (withdrawalOverlay == null) {
        break missingId;
      }

      return new BrandFollowListItemBinding(rootView, followButton, logo, name,
          newProductCountBadge, withdrawalOverlay);
    }
    // Control reaches this line only through a break, so id is the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflate attaches the layout's views to parent itself, so parent must be
   * non-null. bind then searches from parent, which becomes the binding root.
   */
  @NonNull
  public static BrandFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_brand_follow_list_item, parent);
    return bind(parent);
  }
}

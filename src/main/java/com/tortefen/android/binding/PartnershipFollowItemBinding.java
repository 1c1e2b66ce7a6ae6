/*
 * Binds view_partnership_follow_item, a row with a display name, follow button, profile image and
 * summary label, after inflating it into a caller's parent. The parent is stored as the root and
 * searched by bind, which returns the four views together or throws naming the first missing
 * resource.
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
import com.tortefen.ui.widgets.FollowButton;

import java.util.Objects;

public final class PartnershipFollowItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView displayName;

  /**
   * Typed as FollowButton, so the view with this ID must be that class or a subclass. Any other
   * widget under the same ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView summaryLabel;

  private PartnershipFollowItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView displayName, @NonNull FollowButton followButton,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatTextView summaryLabel) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.followButton = followButton;
    this.profileImage = profileImage;
    this.summaryLabel = summaryLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnershipFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached to parent, so calling this twice on one parent leaves two copies, and
    // bind takes whichever match comes first in the tree.
    inflater.inflate(R.layout.view_partnership_follow_item, parent);
    return PartnershipFollowItemBinding.bind(parent);
  }

  @NonNull
  public static PartnershipFollowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so breaking out of this block leaves it set to the
    // ID that returned null.
    missingId: {
      id = R.id.displayName;
      AppCompatTextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.followButton;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.summaryLabel;
      AppCompatTextView summaryLabel = rootView.findViewById(id);
      if (summaryLabel == null) {
        break missingId;
      }

      return new PartnershipFollowItemBinding(rootView, displayName, followButton, profileImage,
          summaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six child views of the large editorial card layout. Callers either use
 * inflate, which adds the layout's views into an existing parent and then binds that parent, or
 * call bind on a view that already contains them. bind looks up each required ID in turn and
 * builds the holder only when all six are found; otherwise it throws, naming the first missing ID.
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

import java.util.Objects;

public final class EditorialCardLargeBinding2 implements ViewBinding {
  /**
   * Holds the view the lookups ran against; after inflate this is the caller's parent itself, not
   * a separately inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final View gradientMaskView;

  @NonNull
  public final AppCompatTextView nickNameView;

  @NonNull
  public final AppCompatTextView titleView;

  private EditorialCardLargeBinding2(@NonNull View rootView, @NonNull AppCompatImageView avatarView,
      @NonNull AppCompatImageView badgeView, @NonNull AppCompatImageView coverView,
      @NonNull View gradientMaskView, @NonNull AppCompatTextView nickNameView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.coverView = coverView;
    this.gradientMaskView = gradientMaskView;
    this.nickNameView = nickNameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorialCardLargeBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the two-argument inflate only attaches the new views when a parent is
    // given, and bind(parent) needs them to be inside it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_design_editorial_card_large_1to1_post, parent);
    // Binds the whole parent, so if the parent already held a view with one of these IDs,
    // findViewById may return that view rather than the newly added one.
    return bind(parent);
  }

  @NonNull
  public static EditorialCardLargeBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // ID that failed; lookups stop at the first missing view.
    missingId: {
      id = R.id.avatarView;
      AppCompatImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      AppCompatImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.coverView;
      AppCompatImageView coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.gradientMaskView;
      View gradientMaskView = rootView.findViewById(id);
      if (gradientMaskView == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      AppCompatTextView nickNameView = rootView.findViewById(id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new EditorialCardLargeBinding2(rootView, avatarView, badgeView, coverView,
          gradientMaskView, nickNameView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

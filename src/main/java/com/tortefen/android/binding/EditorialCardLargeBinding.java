/*
 * Binds the four children of a large editorial card after inflating them straight into a caller's
 * ViewGroup: badge text, a cover image, a gradient mask view and title text. The returned
 * binding's getRoot is that parent. bind must find all four ids under it, or it throws
 * NullPointerException naming the first one missing.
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

public final class EditorialCardLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView badgeView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final View gradientMaskView;

  @NonNull
  public final AppCompatTextView titleView;

  private EditorialCardLargeBinding(@NonNull View rootView, @NonNull AppCompatTextView badgeView,
      @NonNull AppCompatImageView coverView, @NonNull View gradientMaskView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.coverView = coverView;
    this.gradientMaskView = gradientMaskView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorialCardLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflate below attaches to this parent and bind uses it as the root, so null is rejected
    // here with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_design_editorial_card_large_16to9, parent);
    return bind(parent);
  }

  @NonNull
  public static EditorialCardLargeBinding bind(@NonNull View rootView) {
    int id;
    // Order only decides which id is reported. With coverView and titleView both absent, id is
    // left at coverView when the block breaks.
    missingId: {
      id = R.id.badgeView;
      // findViewById is generic, so a view with this id but a different type fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
      AppCompatTextView badgeView = rootView.findViewById(id);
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

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new EditorialCardLargeBinding(rootView, badgeView, coverView, gradientMaskView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

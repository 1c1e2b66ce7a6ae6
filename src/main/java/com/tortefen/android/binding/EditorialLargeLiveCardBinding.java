/*
 * Binds the large live editorial card, whose views are inflated straight into a caller-supplied
 * parent. inflate adds the layout's children to that parent and hands the parent to bind, which
 * finds ten required views by ID in a fixed order; the parent then serves as getRoot. A missing
 * view stops binding with an exception naming its resource ID, so callers get either every field
 * non-null or no binding at all.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.feed.hot.featured.RoundRectWrapperView;

import java.util.Objects;

public final class EditorialLargeLiveCardBinding implements ViewBinding {
  /**
   * When built through inflate this is the parent, not a view from the layout, because the
   * layout's views are added directly to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final View gradientMaskView;

  @NonNull
  public final View liveBadgeBackgroundView;

  @NonNull
  public final View liveBadgeIconView;

  @NonNull
  public final AppCompatTextView liveBadgeLabelView;

  @NonNull
  public final AppCompatTextView nickNameView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RoundRectWrapperView roundRectWrapper;

  @NonNull
  public final AppCompatTextView titleView;

  private EditorialLargeLiveCardBinding(@NonNull View rootView,
      @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView coverView,
      @NonNull View gradientMaskView, @NonNull View liveBadgeBackgroundView,
      @NonNull View liveBadgeIconView, @NonNull AppCompatTextView liveBadgeLabelView,
      @NonNull AppCompatTextView nickNameView, @NonNull PlayerView playerView,
      @NonNull RoundRectWrapperView roundRectWrapper, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.gradientMaskView = gradientMaskView;
    this.liveBadgeBackgroundView = liveBadgeBackgroundView;
    this.liveBadgeIconView = liveBadgeIconView;
    this.liveBadgeLabelView = liveBadgeLabelView;
    this.nickNameView = nickNameView;
    this.playerView = playerView;
    this.roundRectWrapper = roundRectWrapper;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorialLargeLiveCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since this inflate needs a root to attach the views
    // to.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent, so
    // they are found under parent rather than under a new root view.
    inflater.inflate(R.layout.view_design_editorial_card_large_1to1_live_on, parent);
    // Calling inflate twice on the same parent adds a second set of views, and bind then picks up
    // whichever match findViewById reaches first.
    return bind(parent);
  }

  @NonNull
  public static EditorialLargeLiveCardBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both coverView and titleView are
      // absent, only coverView is reported, since id still holds its ID at the break.
      id = R.id.avatarView;
      AppCompatImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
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

      id = R.id.liveBadgeBackgroundView;
      View liveBadgeBackgroundView = rootView.findViewById(id);
      if (liveBadgeBackgroundView == null) {
        break missingId;
      }

      id = R.id.liveBadgeIconView;
      View liveBadgeIconView = rootView.findViewById(id);
      if (liveBadgeIconView == null) {
        break missingId;
      }

      id = R.id.liveBadgeLabelView;
      AppCompatTextView liveBadgeLabelView = rootView.findViewById(id);
      if (liveBadgeLabelView == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      AppCompatTextView nickNameView = rootView.findViewById(id);
      if (nickNameView == null) {
        break missingId;
      }

      // Each assignment casts findViewById's result, so a view whose real class differs from the
      // field type throws ClassCastException here instead of taking the missing-view path.
      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.roundRectWrapper;
      RoundRectWrapperView roundRectWrapper = rootView.findViewById(id);
      if (roundRectWrapper == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new EditorialLargeLiveCardBinding(rootView, avatarView, coverView, gradientMaskView,
          liveBadgeBackgroundView, liveBadgeIconView, liveBadgeLabelView, nickNameView, playerView,
          roundRectWrapper, titleView);
    }
    // Reached only through a break, so id is the ID of the view that was not found;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_featured_replay_content layout, including an
 * ExoPlayer PlayerView and a RoundRectWrapperView. bind resolves each view under the given root in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. As a result,
 * a binding object never exists with only part of its views. inflate attaches the layout's views
 * directly to a parent and binds that parent, so the parent is both the container and the
 * binding's root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.feed.hot.featured.RoundRectWrapperView;

import java.util.Objects;

/**
 * A view binding class for the layout {@code R.layout.view_featured_replay_content}.
 */
public final class FeaturedReplayContentBinding implements ViewBinding {
  /**
   * The main root view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final FrameLayout foregroundView;

  /**
   * This field is typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View gradientMaskView;

  @NonNull
  public final AppCompatTextView nickNameView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RoundRectWrapperView roundRectWrapper;

  @NonNull
  public final AppCompatTextView timeLabelView;

  @NonNull
  public final AppCompatTextView titleView;

  private FeaturedReplayContentBinding(@NonNull View rootView,
      @NonNull AppCompatImageView avatarView, @NonNull AppCompatImageView coverView,
      @NonNull FrameLayout foregroundView, @NonNull View gradientMaskView,
      @NonNull AppCompatTextView nickNameView, @NonNull PlayerView playerView,
      @NonNull RoundRectWrapperView roundRectWrapper, @NonNull AppCompatTextView timeLabelView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.foregroundView = foregroundView;
    this.gradientMaskView = gradientMaskView;
    this.nickNameView = nickNameView;
    this.playerView = playerView;
    this.roundRectWrapper = roundRectWrapper;
    this.timeLabelView = timeLabelView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup is also a type check, because findViewById's result is cast to the local's
   * declared type. A view with the right id but another class, for example a plain View under the
   * playerView id, fails with ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public static FeaturedReplayContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the message: avatarView is checked first and titleView last. If coverView
    // and titleView are both absent, the message names coverView.
    missingId: {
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

      id = R.id.foregroundView;
      FrameLayout foregroundView = rootView.findViewById(id);
      if (foregroundView == null) {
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

      id = R.id.timeLabelView;
      AppCompatTextView timeLabelView = rootView.findViewById(id);
      if (timeLabelView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FeaturedReplayContentBinding(rootView, avatarView, coverView, foregroundView,
          gradientMaskView, nickNameView, playerView, roundRectWrapper, timeLabelView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FeaturedReplayContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the inflated views to parent. parent should hold no other view with these ids, because
    // findViewById returns whichever match it meets first.
    inflater.inflate(R.layout.view_featured_replay_content, parent);
    return bind(parent);
  }
}

/*
 * Binds the twelve views of the view_featured_live_content layout, which is inflated straight into
 * a parent the caller supplies. inflate adds the layout's views to that parent and passes the
 * parent to bind, so the parent itself becomes the root returned by getRoot. bind resolves every
 * id with findViewById in a fixed order and stops at the first one it cannot find. It builds the
 * binding only when all twelve are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tortefen.android.R;
import com.tortefen.android.feature.feed.hot.featured.RoundRectWrapperView;

public final class FeaturedLiveContentBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind. No cast is applied, so any View
   * type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatImageView coverView;

  @NonNull
  public final FrameLayout foregroundView;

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

  @NonNull
  public final LottieAnimationView videoEqualizer;

  private FeaturedLiveContentBinding(@NonNull View rootView, @NonNull AppCompatImageView avatarView,
      @NonNull AppCompatImageView coverView, @NonNull FrameLayout foregroundView,
      @NonNull View gradientMaskView, @NonNull View liveBadgeBackgroundView,
      @NonNull View liveBadgeIconView, @NonNull AppCompatTextView liveBadgeLabelView,
      @NonNull AppCompatTextView nickNameView, @NonNull PlayerView playerView,
      @NonNull RoundRectWrapperView roundRectWrapper, @NonNull AppCompatTextView titleView,
      @NonNull LottieAnimationView videoEqualizer) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.foregroundView = foregroundView;
    this.gradientMaskView = gradientMaskView;
    this.liveBadgeBackgroundView = liveBadgeBackgroundView;
    this.liveBadgeIconView = liveBadgeIconView;
    this.liveBadgeLabelView = liveBadgeLabelView;
    this.nickNameView = nickNameView;
    this.playerView = playerView;
    this.roundRectWrapper = roundRectWrapper;
    this.titleView = titleView;
    this.videoEqualizer = videoEqualizer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedLiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException labelled parent before
    // the inflater runs, because the views are added straight into parent and parent is what gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView follows.
    inflater.inflate(R.layout.view_featured_live_content, parent);
    // Binding parent rather than the inflate result keeps getRoot pointing at the container that
    // now holds the views.
    return bind(parent);
  }

  @NonNull
  public static FeaturedLiveContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups run from avatarView to videoEqualizer, and id always holds the one being tried. If,
    // say, playerView is absent, the first eight lookups succeed, id stays R.id.playerView and the
    // exception names that resource.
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

      id = R.id.videoEqualizer;
      LottieAnimationView videoEqualizer = rootView.findViewById(id);
      if (videoEqualizer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list because several slots share a
      // type. Three are AppCompatTextView and four are plain View, counting the root, so a swap
      // among them would compile but bind the wrong views.
      return new FeaturedLiveContentBinding(rootView, avatarView, coverView, foregroundView,
          gradientMaskView, liveBadgeBackgroundView, liveBadgeIconView, liveBadgeLabelView,
          nickNameView, playerView, roundRectWrapper, titleView, videoEqualizer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points at
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

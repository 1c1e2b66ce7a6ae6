/*
 * Fluent setters for a banners model; each returns the builder so calls chain, the title may be
 * null, and onBind registers a visibility-state listener for the DailylookBanners view.
 */
package com.tortefen.android.feature.feed.dailylook;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.feed.banner.FeedBanner;

import java.util.List;

public interface DailylookBannersModelBuilder {
  DailylookBannersModelBuilder setTitle(@Nullable CharSequence title);

  DailylookBannersModelBuilder setBanners(List<FeedBanner> banners);

  DailylookBannersModelBuilder onBind(OnModelVisibilityStateChangedListener<DailylookBannersModel, DailylookBanners> onBindListener);
}

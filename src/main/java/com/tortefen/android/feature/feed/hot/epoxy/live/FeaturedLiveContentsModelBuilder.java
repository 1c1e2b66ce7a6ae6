/*
 * Setters for configuring a FeaturedLiveContentsComponent; each returns the builder so calls
 * chain.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for creating models
 */
public interface FeaturedLiveContentsModelBuilder {


  FeaturedLiveContentsModelBuilder setId(@Nullable CharSequence key);
  /**
   * Sets the listener for visibility state changes of the group.
   */
  FeaturedLiveContentsModelBuilder setVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<FeaturedLiveContentsComponent, ModelGroupHolder> listener);

}

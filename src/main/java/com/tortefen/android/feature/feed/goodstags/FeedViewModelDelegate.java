/*
 * Adapts goods-tags view model creation to the MvRxViewModel.Factory interface. create casts the
 * incoming MavericksState to GoodsTagsState and hands it to the wrapped FeedViewModelFactory,
 * which builds the GoodsTagsViewModel.
 */
package com.tortefen.android.feature.feed.goodstags;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FeedViewModelDelegate implements MvRxViewModel.Factory {
  private final FeedViewModelFactory factory;

  FeedViewModelDelegate(FeedViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(FeedViewModelFactory factory) {
    // InstanceFactory wraps this one delegate, so every get on the returned provider yields the
    // same delegate object.
    return InstanceFactory.create(new FeedViewModelDelegate(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    // A state of any other type fails here with ClassCastException.
    return createViewModel((GoodsTagsState) viewModelContext);
  }

  public GoodsTagsViewModel createViewModel(GoodsTagsState state) {
    return factory.build(state);
  }
}

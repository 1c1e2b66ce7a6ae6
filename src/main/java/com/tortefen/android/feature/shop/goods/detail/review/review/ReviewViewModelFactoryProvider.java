/*
 * Adapts ReviewViewModelFactory to MvRxViewModel.Factory: create casts the generic MavericksState
 * to ReviewListState and hands it on, so a state of any other type fails the cast. The static
 * create wraps one adapter in Dagger's InstanceFactory, whose get returns that same instance.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ReviewViewModelFactoryProvider implements MvRxViewModel.Factory {
  private final ReviewViewModelFactory factory;

  ReviewViewModelFactoryProvider(ReviewViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> create(ReviewViewModelFactory factory) {
    return InstanceFactory.create(new ReviewViewModelFactoryProvider(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    return createViewModel((ReviewListState)state);
  }

  public ReviewListViewModel createViewModel(ReviewListState state) {
    return factory.createViewModel(state);
  }
}

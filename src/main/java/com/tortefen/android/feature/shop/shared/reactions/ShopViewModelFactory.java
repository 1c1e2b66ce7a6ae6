/*
 * Adapts ShopViewModelCreator to the MvRxViewModel.Factory interface so a Mavericks initial state
 * can produce a GoodsReactionsViewModel.
 */
package com.tortefen.android.feature.shop.shared.reactions;

import javax.inject.Provider;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class ShopViewModelFactory implements MvRxViewModel.Factory {
  private final ShopViewModelCreator creator;

  ShopViewModelFactory(ShopViewModelCreator creator) {
    this.creator = creator;
  }

  public static Provider<?> provideFactory(ShopViewModelCreator creator) {
    return dagger.internal.InstanceFactory.create(new ShopViewModelFactory(creator));
  }

  @Override
  public MvRxViewModel create(MavericksState initialState) {
    // The cast throws ClassCastException if the initial state is any MavericksState other than
    // GoodsReactionsState.
    GoodsReactionsState state = (GoodsReactionsState)initialState;
    
    return createViewModel(state);
  }

  public GoodsReactionsViewModel createViewModel(GoodsReactionsState state) {
    return creator.createViewModel(state);
  }
}

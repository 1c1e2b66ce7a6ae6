/*
 * Lets Mavericks create BrandFollowersViewModel through MvRxViewModel.Factory. The static create
 * wraps one factory in a provider that always returns that instance, and each create(state) call
 * narrows the state and asks FollowViewModelBuilder for a new view model.
 */
package com.tortefen.android.feature.follows;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FollowMavericksFactory implements MvRxViewModel.Factory {
  private final FollowViewModelBuilder builder;

  FollowMavericksFactory(FollowViewModelBuilder followViewModelBuilder) {
    this.builder = followViewModelBuilder;
  }

  public static javax.inject.Provider<?> create(FollowViewModelBuilder followViewModelBuilder) {
    return dagger.internal.InstanceFactory.create(new FollowMavericksFactory(followViewModelBuilder));
  }

  @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
  public MvRxViewModel create(MavericksState state) {
    // Any state other than a BrandFollowersState makes this cast throw ClassCastException.
    return createViewModel((BrandFollowersState) state);
  }

  public BrandFollowersViewModel createViewModel(BrandFollowersState brandFollowersState) {
    return this.builder.createViewModel(brandFollowersState);
  }
}

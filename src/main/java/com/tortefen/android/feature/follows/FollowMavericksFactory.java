package com.tortefen.android.feature.follows;

import com.airbnb.mvrx.n0;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class FollowMavericksFactory implements MvRxViewModel.Factory {
  private final FollowViewModelBuilder builder;

  /**
   * This constructor is package-private, so code outside this package obtains the factory through
   * create.
   */
  FollowMavericksFactory(FollowViewModelBuilder followViewModelBuilder) {
    this.builder = followViewModelBuilder;
  }

  public static f.a.a<?> create(FollowViewModelBuilder followViewModelBuilder) {
    return c.b.e_2.a(new FollowMavericksFactory(followViewModelBuilder));
  }

  @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
  public MvRxViewModel create(n0 state) {
    // The state must be a BrandFollowersState. Any other state type fails with a
    // ClassCastException here.
    return createViewModel((BrandFollowersState) state);
  }

  public BrandFollowersViewModel createViewModel(BrandFollowersState brandFollowersState) {
    return this.builder.createViewModel(brandFollowersState);
  }
}

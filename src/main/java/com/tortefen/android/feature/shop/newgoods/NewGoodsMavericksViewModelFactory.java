package com.tortefen.android.feature.shop.newgoods;

import com.airbnb.mvrx.n0;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class NewGoodsMavericksViewModelFactory implements MvRxViewModel.Factory {
  private final NewGoodsViewModelFactory viewModelFactory;

  NewGoodsMavericksViewModelFactory(NewGoodsViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  public static f.a.a<?> create(NewGoodsViewModelFactory viewModelFactory) {
    return c.b.e_2.a(new NewGoodsMavericksViewModelFactory(viewModelFactory));
  }

  /**
   * Unchecked cast. Any n0 that is not a NewGoodsState throws ClassCastException here.
   */
  @Override
  public MvRxViewModel create(n0 state) {
    return createViewModel((NewGoodsState) state);
  }

  public NewGoodsViewModel createViewModel(NewGoodsState state) {
    return viewModelFactory.get(state);
  }
}

/*
 * Adapts UploadGoodsSearchViewModelFactory to MvRxViewModel.Factory. create casts the generic
 * state to UploadGoodsSearchState and delegates to the wrapped factory. The static create wraps
 * one adapter in an InstanceFactory, so every provider lookup returns that same adapter.
 */
package com.tortefen.android.feature.upload.search;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class UploadGoodsSearchViewModelAssistedFactory
    implements MvRxViewModel.Factory {
  private final UploadGoodsSearchViewModelFactory factory;

  UploadGoodsSearchViewModelAssistedFactory(UploadGoodsSearchViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // Passing any other state type throws ClassCastException.
    return createViewModel((UploadGoodsSearchState) state);
  }

  public UploadGoodsSearchViewModel createViewModel(UploadGoodsSearchState state) {
    return factory.createViewModel(state);
  }

  public static Provider<?> create(
      UploadGoodsSearchViewModelFactory factory) {
    return InstanceFactory.create(new UploadGoodsSearchViewModelAssistedFactory(factory));
  }
}

/*
 * Adapts MyReviewPossibleListViewModelFactory to the MvRxViewModel.Factory interface. create takes
 * any MavericksState, casts it and passes it to the wrapped factory, which builds the view model.
 * createProvider wraps one new adapter in a Dagger InstanceFactory, so every get on that provider
 * returns that same adapter.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class MyReviewPossibleListViewModelAssistedFactory implements MvRxViewModel.Factory {
  private final MyReviewPossibleListViewModelFactory factory;

  MyReviewPossibleListViewModelAssistedFactory(MyReviewPossibleListViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<?> createProvider(MyReviewPossibleListViewModelFactory factory) {
    return dagger.internal.InstanceFactory.create(new MyReviewPossibleListViewModelAssistedFactory(factory));
  }

  public MyReviewPossibleListViewModel createViewModel(MyReviewPossibleListState state) {
    return factory.get(state);
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // The state must be a MyReviewPossibleListState; any other MvRxState type throws ClassCastException
    // here.
    return createViewModel((MyReviewPossibleListState) state);
  }
}

/*
 * Adapts the typed WrittenReviewViewModelFactory to the MvRxViewModel.Factory interface: create
 * receives a generic MavericksState, narrows it to MyReviewWrittenListState and hands it to
 * factory.get, which builds the view model.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class WrittenReviewMavericksFactory implements MvRxViewModel.Factory {
  private final WrittenReviewViewModelFactory factory;

  WrittenReviewMavericksFactory(WrittenReviewViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<?> provider(WrittenReviewViewModelFactory factory) {
    // InstanceFactory wraps this one adapter, so each get on the returned provider yields the same
    // instance.
    return dagger.internal.InstanceFactory.create(new WrittenReviewMavericksFactory(factory));
  }

  // Casts the given state to this screen's state type and delegates to the typed factory.
  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    MyReviewWrittenListState state = (MyReviewWrittenListState) viewModelContext;
    return createViewModel(state);
  }

  public MyReviewWrittenListViewModel createViewModel(MyReviewWrittenListState state) {
    return factory.get(state);
  }
}

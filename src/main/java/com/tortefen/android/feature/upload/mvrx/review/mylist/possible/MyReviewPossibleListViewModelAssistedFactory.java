package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import com.airbnb.mvrx.n0;
import com.tortefen.android.mavericks.MvRxViewModel;

/**
 * Adapts MyReviewPossibleListViewModelFactory to MvRxViewModel.Factory.
 */
public final class MyReviewPossibleListViewModelAssistedFactory implements MvRxViewModel.Factory {
  private final MyReviewPossibleListViewModelFactory factory;

  MyReviewPossibleListViewModelAssistedFactory(MyReviewPossibleListViewModelFactory factory) {
    this.factory = factory;
  }

  public static f.a.a<?> createProvider(MyReviewPossibleListViewModelFactory factory) {
    // Each call wraps a new adapter around the given factory.
    return c.b.e_2.a(new MyReviewPossibleListViewModelAssistedFactory(factory));
  }

  public MyReviewPossibleListViewModel createViewModel(MyReviewPossibleListState state) {
    return factory.get(state);
  }

  @Override
  public MvRxViewModel create(n0 state) {
    // The state must be a MyReviewPossibleListState; any other n0 type throws ClassCastException
    // here.
    return createViewModel((MyReviewPossibleListState) state);
  }
}

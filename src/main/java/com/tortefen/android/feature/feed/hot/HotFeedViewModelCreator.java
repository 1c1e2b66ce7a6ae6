/*
 * Adapts HotFeedViewModelFactory to the MvRxViewModel.Factory interface: create narrows the
 * generic state to HotFeedState, and the wrapped factory builds the view model from it.
 */
package com.tortefen.android.feature.feed.hot;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class HotFeedViewModelCreator implements MvRxViewModel.Factory {

    private final HotFeedViewModelFactory sourceFactory;

    /**
     * Package-private, so code outside this package gets a creator through provideCreator.
     */
    HotFeedViewModelCreator(HotFeedViewModelFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    /**
     * InstanceFactory returns a provider whose get() always yields this one creator.
     */
    public static Provider<?> provideCreator(HotFeedViewModelFactory sourceFactory) {
        return InstanceFactory.create(new HotFeedViewModelCreator(sourceFactory));
    }

    /**
     * The cast requires a HotFeedState. Any other state throws ClassCastException before a view model
     * is built.
     */
    @Override
    public MvRxViewModel create(MavericksState state) {
        return this.createViewModel((HotFeedState) state);
    }

    public HotFeedViewModel createViewModel(HotFeedState state) {
        return this.sourceFactory.createViewModel(state);
    }
}

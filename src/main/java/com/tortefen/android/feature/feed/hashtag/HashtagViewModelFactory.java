/*
 * Adapts HashtagFeedModule to MvRxViewModel.Factory. The generic create() casts the Mavericks
 * state to HashtagFeedState and forwards it to the module. The static create() wraps one factory
 * in an InstanceFactory, so that provider returns the same factory each time.
 */
package com.tortefen.android.feature.feed.hashtag;

import javax.inject.Provider;
import dagger.internal.InstanceFactory;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class HashtagViewModelFactory implements MvRxViewModel.Factory {
    private final HashtagFeedModule module;

    HashtagViewModelFactory(HashtagFeedModule module) {  
        this.module = module;
    }

    public static Provider<?> create(HashtagFeedModule module) {  
        return InstanceFactory.create(new HashtagViewModelFactory(module));
    }

    @Override
    public MvRxViewModel create(MavericksState initialState) {  
        // Any other state type fails this cast with ClassCastException.
        return createViewModel((HashtagFeedState) initialState);
    }

    public HashtagViewModel createViewModel(HashtagFeedState initialState) {
        return module.createViewModel(initialState);
    }
}

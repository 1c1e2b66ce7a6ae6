package com.tortefen.android.feature.dm;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class DmMvRxFactory implements MvRxViewModel.Factory {
    private final DmViewModelFactory factory;

    DmMvRxFactory(DmViewModelFactory DmViewModelFactory) {
        this.factory = DmViewModelFactory;
    }

    /**
     * The returned provider always yields this same wrapper.
     */
    public static Provider<?> create(DmViewModelFactory DmViewModelFactory) {
        return InstanceFactory.create(new DmMvRxFactory(DmViewModelFactory));
    }

    /**
     * Only a DirectChannelListState is accepted; any other state type throws ClassCastException.
     */
    @Override
    public MvRxViewModel create(MavericksState n0Var) {
        return createViewModel((DirectChannelListState) n0Var);
    }
    
    public DirectChannelListViewModel createViewModel(DirectChannelListState DirectChannelListState) {
        return this.factory.createViewModel(DirectChannelListState);
    }
}

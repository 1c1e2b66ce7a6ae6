package com.tortefen.android.feature.dm;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class DmDetailMvRxFactory implements MvRxViewModel.Factory {
    private final DmDetailViewModelFactory factory;

    DmDetailMvRxFactory(DmDetailViewModelFactory DmDetailViewModelFactory) {
        this.factory = DmDetailViewModelFactory;
    }

    /**
     * The returned provider always yields this same wrapper.
     */
    public static Provider<?> create(DmDetailViewModelFactory DmDetailViewModelFactory) {
        return InstanceFactory.create(new DmDetailMvRxFactory(DmDetailViewModelFactory));
    }

    /**
     * Only a DirectConversationState is accepted; any other state type throws ClassCastException.
     */
    @Override
    public MvRxViewModel create(MavericksState n0Var) {
        return createViewModel((DirectConversationState) n0Var);
    }
    
    public DirectMessageViewModel createViewModel(DirectConversationState directorConsultationState) {
        return this.factory.createViewModel(directorConsultationState);
    }
}

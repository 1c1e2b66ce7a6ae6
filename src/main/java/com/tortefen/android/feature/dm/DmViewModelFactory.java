/*
 * Builds a DirectChannelListViewModel from a DirectChannelListState and four collaborators taken
 * from Providers. createViewModel resolves them on each call, and newInstance accepts them already
 * resolved. MessengerCloser and MessengerRefresher are also passed to DirectMessageViewModel
 * through DmDetailViewModelFactory, so both screens draw on the same kinds of collaborators.
 */
package com.tortefen.android.feature.dm;

import com.tortefen.android.feature.dm.factory.MessengerCloser;
import com.tortefen.android.feature.dm.factory.MessengerRefresher;
import com.tortefen.android.feature.dm.factory.OverviewLoader;
import com.tortefen.android.feature.dm.factory.OverviewUnreadUpdater;
import javax.inject.Provider;

public final class DmViewModelFactory {
    /**
     * By position: modelProvider yields MessengerCloser, repositoryProvider MessengerRefresher,
     * stateProvider OverviewLoader and serviceProvider OverviewUnreadUpdater.
     */
    private final Provider<MessengerCloser> modelProvider;
    private final Provider<MessengerRefresher> repositoryProvider;
    private final Provider<OverviewLoader> stateProvider;
    private final Provider<OverviewUnreadUpdater> serviceProvider;

    public DmViewModelFactory(Provider<MessengerCloser> closerProvider, Provider<MessengerRefresher> refresherProvider, Provider<OverviewLoader> loaderProvider, Provider<OverviewUnreadUpdater> unreadUpdaterProvider) {
        this.modelProvider = closerProvider;
        this.repositoryProvider = refresherProvider;
        this.stateProvider = loaderProvider;
        this.serviceProvider = unreadUpdaterProvider;
    }

    public static DmViewModelFactory create(Provider<MessengerCloser> closerProvider, Provider<MessengerRefresher> refresherProvider, Provider<OverviewLoader> loaderProvider, Provider<OverviewUnreadUpdater> unreadUpdaterProvider) {
        return new DmViewModelFactory(closerProvider, refresherProvider, loaderProvider, unreadUpdaterProvider);
    }

    public static DirectChannelListViewModel newInstance(DirectChannelListState directorOverviewState, MessengerCloser closer, MessengerRefresher refresher, OverviewLoader loader, OverviewUnreadUpdater unreadUpdater) {
        return new DirectChannelListViewModel(directorOverviewState, closer, refresher, loader, unreadUpdater);
    }

    public DirectChannelListViewModel createViewModel(DirectChannelListState directorOverviewState) {
        // On every call the providers are asked left to right in that field order, so whether two
        // view models share a collaborator depends only on how each provider is bound. A null
        // provider fails here with a NullPointerException.
        return newInstance(directorOverviewState, this.modelProvider.get(), this.repositoryProvider.get(), this.stateProvider.get(), this.serviceProvider.get());
    }
}

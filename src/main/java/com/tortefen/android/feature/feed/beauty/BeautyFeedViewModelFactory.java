/*
 * Creates a BeautyFeedViewModel from a BeautyFeedState given at call time plus six dependencies: a
 * feed loader, a content loader, a style-deletion use case, shop and community repositories and a
 * remote config manager. The providers are stored at construction and resolved only inside
 * createState, so each view model gets whatever the providers yield at that moment.
 * BeautyFeedStateProvider maps the Mavericks factory call onto createState, which then builds the
 * object through newInstance.
 */
package com.tortefen.android.feature.feed.beauty;

import javax.inject.Provider;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.feed.beauty.data.BeautyContentLoader;
import com.tortefen.android.feature.feed.beauty.data.BeautyFeedLoader;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.repository.ShopRepository;

public final class BeautyFeedViewModelFactory {
    private final Provider<BeautyFeedLoader> loaderProvider;
    private final Provider<BeautyContentLoader> contentLoaderProvider;
    private final Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider;
    private final Provider<ShopRepository> shopRepositoryProvider;
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private final Provider<CommunityRepository> communityRepositoryProvider;

    public BeautyFeedViewModelFactory(Provider<BeautyFeedLoader> loaderProvider, Provider<BeautyContentLoader> contentLoaderProvider, Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider, Provider<ShopRepository> shopRepositoryProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<CommunityRepository> communityRepositoryProvider) {
        this.loaderProvider = loaderProvider;
        this.contentLoaderProvider = contentLoaderProvider;
        this.deleteStyleUseCaseProvider = deleteStyleUseCaseProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.communityRepositoryProvider = communityRepositoryProvider;
    }

    /**
     * All six providers are resolved on every call, from left to right. A provider that throws
     * stops creation before the constructor runs.
     */
    public BeautyFeedViewModel createState(BeautyFeedState viewState) {
        return newInstance(viewState, loaderProvider.get(), contentLoaderProvider.get(), deleteStyleUseCaseProvider.get(), shopRepositoryProvider.get(), remoteConfigManagerProvider.get(), communityRepositoryProvider.get());
    }

    /**
     * Static entry that mirrors the constructor. No provider is resolved here, so building this
     * factory never touches the dependencies.
     */
    public static BeautyFeedViewModelFactory create(Provider<BeautyFeedLoader> loaderProvider, Provider<BeautyContentLoader> contentLoaderProvider,
                                                    Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider, Provider<ShopRepository> shopRepositoryProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider,
                                                    Provider<CommunityRepository> communityRepositoryProvider) {
        return new BeautyFeedViewModelFactory(loaderProvider, contentLoaderProvider, deleteStyleUseCaseProvider, shopRepositoryProvider, remoteConfigManagerProvider, communityRepositoryProvider);
    }

    /**
     * Parameter order mirrors the BeautyFeedViewModel constructor. All seven types differ, so
     * swapped arguments fail to compile, but this list must still follow any change to that
     * constructor.
     */
    public static BeautyFeedViewModel newInstance(
            BeautyFeedState viewState, BeautyFeedLoader loader, BeautyContentLoader contentLoader, DeleteStyleUseCase deleteStyleUseCase,
            ShopRepository shopRepository, RemoteConfigManager remoteConfigManager, CommunityRepository communityRepository) {
        return new BeautyFeedViewModel(viewState, loader, contentLoader, deleteStyleUseCase, shopRepository, remoteConfigManager, communityRepository);
    }
}

/*
 * Creates a DirectMessageViewModel for one DirectConversationState by taking eight collaborators,
 * one from each of its Providers, and passing them with the state to the view model constructor.
 * The constructor and the static create only store the providers. createViewModel is the path that
 * DmDetailMvRxFactory uses, while newInstance builds a view model from objects the caller has
 * already resolved. The eight arguments keep one order in the constructor, create, newInstance and
 * the view model call, so any change must be made in the same position in all four.
 */
package com.tortefen.android.feature.dm;

import com.tortefen.android.feature.dm.factory.ChannelResolver;
import com.tortefen.android.feature.dm.factory.MessageHistoryLoader;
import com.tortefen.android.feature.dm.factory.MessageSender;
import com.tortefen.android.feature.dm.factory.MessageStreamer;
import com.tortefen.android.feature.dm.factory.MessengerCloser;
import com.tortefen.android.feature.dm.factory.MessengerRefresher;
import com.tortefen.android.feature.dm.factory.ParticipantFetcher;
import com.tortefen.android.feature.dm.factory.ReadTimeUpdater;
import javax.inject.Provider;

public final class DmDetailViewModelFactory {
    /**
     * The fields map to types by position: threadProvider yields ChannelResolver, modelProvider
     * MessengerCloser, repositoryProvider MessengerRefresher, itemProvider ParticipantFetcher,
     * listProvider MessageHistoryLoader, optionsProvider MessageStreamer, menuProvider
     * MessageSender and notificationProvider ReadTimeUpdater.
     */
    private final Provider<ChannelResolver> threadProvider;
    private final Provider<MessengerCloser> modelProvider;
    private final Provider<MessengerRefresher> repositoryProvider;
    private final Provider<ParticipantFetcher> itemProvider;
    private final Provider<MessageHistoryLoader> listProvider;
    private final Provider<MessageStreamer> optionsProvider;
    private final Provider<MessageSender> menuProvider;
    private final Provider<ReadTimeUpdater> notificationProvider;

    /**
     * The arguments are stored without checks, so a null provider only shows up as a
     * NullPointerException when createViewModel calls get on it.
     */
    public DmDetailViewModelFactory(Provider<ChannelResolver> resolverProvider, Provider<MessengerCloser> closerProvider, Provider<MessengerRefresher> refresherProvider, Provider<ParticipantFetcher> fetcherProvider, Provider<MessageHistoryLoader> historyLoaderProvider, Provider<MessageStreamer> streamerProvider, Provider<MessageSender> senderProvider, Provider<ReadTimeUpdater> readTimeUpdaterProvider) {
        this.threadProvider = resolverProvider;
        this.modelProvider = closerProvider;
        this.repositoryProvider = refresherProvider;
        this.itemProvider = fetcherProvider;
        this.listProvider = historyLoaderProvider;
        this.optionsProvider = streamerProvider;
        this.menuProvider = senderProvider;
        this.notificationProvider = readTimeUpdaterProvider;
    }

    public static DmDetailViewModelFactory create(Provider<ChannelResolver> resolverProvider, Provider<MessengerCloser> closerProvider, Provider<MessengerRefresher> refresherProvider, Provider<ParticipantFetcher> fetcherProvider, Provider<MessageHistoryLoader> historyLoaderProvider, Provider<MessageStreamer> streamerProvider, Provider<MessageSender> senderProvider, Provider<ReadTimeUpdater> readTimeUpdaterProvider) {
        return new DmDetailViewModelFactory(resolverProvider, closerProvider, refresherProvider, fetcherProvider, historyLoaderProvider, streamerProvider, senderProvider, readTimeUpdaterProvider);
    }

    /**
     * Takes collaborators that are already resolved, for callers that hold the objects themselves;
     * it adds nothing beyond the constructor call.
     */
    public static DirectMessageViewModel newInstance(DirectConversationState directorConsultationState, ChannelResolver resolver, MessengerCloser closer, MessengerRefresher refresher, ParticipantFetcher fetcher, MessageHistoryLoader historyLoader, MessageStreamer streamer, MessageSender sender, ReadTimeUpdater readTimeUpdater) {
        return new DirectMessageViewModel(directorConsultationState, resolver, closer, refresher, fetcher, historyLoader, streamer, sender, readTimeUpdater);
    }

    public DirectMessageViewModel createViewModel(DirectConversationState directorConsultationState) {
        // Each call asks all eight providers in argument order, left to right, before the view
        // model is constructed. For example, two calls with the same state still query every
        // provider twice.
        return newInstance(directorConsultationState, this.threadProvider.get(), this.modelProvider.get(), this.repositoryProvider.get(), this.itemProvider.get(), this.listProvider.get(), this.optionsProvider.get(), this.menuProvider.get(), this.notificationProvider.get());
    }
}

/*
 * Keeps the direct-channel list state up to date from three sources. A fetch replaces the token
 * and the list in the order received. Latest-message updates and a stream of read-position updates
 * started in init each change one entry and re-sort the list newest first.
 */
package com.tortefen.android.feature.dm

import com.airbnb.mvrx.Success
import com.tortefen.android.feature.dm.factory.MessengerCloser
import com.tortefen.android.feature.dm.factory.MessengerRefresher
import com.tortefen.android.feature.dm.factory.OverviewLoader
import com.tortefen.android.feature.dm.factory.OverviewUnreadUpdater
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.common.util.replaceWhere
import io.reactivex.rxkotlin.subscribeBy

class DirectChannelListViewModel constructor(
    initialState: DirectChannelListState,
    private val connectDirectMessenger: MessengerCloser,
    private val disconnectDirectMessenger: MessengerRefresher,
    private val getDirectChannelOverviews: OverviewLoader,
    private val updateDirectChannelLatestMessage: OverviewUnreadUpdater,
) : MvRxViewModel<DirectChannelListState>(initialState) {

    init {
        // Subscribed once per view model; disposeOnClear below ends the subscription when the view
        // model is cleared.
        DirectChannelInfo
            .updates()
            .subscribeBy(onNext = { info ->
                setState {
                    // Re-sorting after each update keeps the newest channel first:
                    // lastMessageUpdatedAt values 5, 9, 7 become 9, 7, 5.
                    copy(
                        channels = channels
                            .map {
                                // Only the channel with the matching id gets the new lastReadAt;
                                // its other fields and every other channel stay as they were.
                                if (it.id == info.channelId) {
                                    it.copy(
                                        directChannel = it.directChannel.copy(
                                            channelInfo = it.directChannel.channelInfo.copy(
                                                lastReadAt = info.lastReadAt,
                                            )
                                        )
                                    )
                                } else {
                                    it
                                }
                            }
                            .sortedByDescending { channel ->
                                channel.lastMessageUpdatedAt
                            }
                    )
                }
            })
            .disposeOnClear()
    }

    fun connectMessenger() {
        connectDirectMessenger.close()
    }

    fun disconnectMessenger() {
        disconnectDirectMessenger.refresh()
    }

    fun fetchChannels() {
        execute(getDirectChannelOverviews.loadOverviews()) {
            // On Success the value is a pair: first becomes the token and second replaces
            // channels. Loading or Fail records only the request status, so the channels already
            // shown stay.
            if (it is Success) {
                copy(
                    fetchChannels = it,
                    token = it().first,
                    channels = it().second,
                )
            } else {
                copy(
                    fetchChannels = it,
                )
            }
        }
    }

    fun updateLatestMessages(channels: List<DirectChannelOverview>) {
        execute(updateDirectChannelLatestMessage.updateOverviews(channels).toObservable()) {
            // If the Async carries no value, the state is returned unchanged; this request's
            // progress is not kept in any state field.
            val channel = it() ?: return@execute this
            copy(
                channels = this.channels
                    .replaceWhere(channel) { it.id == channel.id }
                    .sortedByDescending { channel ->
                        channel.lastMessageUpdatedAt
                    }
            )
        }
    }

    companion object : MvRxViewModelFactory<DirectChannelListViewModel, DirectChannelListState>(DirectChannelListViewModel::class)
}

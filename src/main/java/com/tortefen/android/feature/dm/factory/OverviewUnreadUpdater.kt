/*
 * Turns a list of channel overviews into a live stream of updated overviews. Each overview's
 * channel is watched for new messages. Every new message yields a copy of that overview with the
 * message as latest and new timestamps. flatMap merges all channels, so emissions from different
 * channels interleave.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.model.schema.DirectMessage
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.joda.time.LocalDateTime
import org.reactivestreams.Publisher

class OverviewUnreadUpdater {

    /**
     * An empty list gives a Flowable that completes at once. Otherwise it completes only after
     * every channel's new-message stream has completed.
     */
    fun updateOverviews(
        directChannelOverviews: List<DirectChannelOverview>
    ): Flowable<DirectChannelOverview> = Flowable.fromIterable(directChannelOverviews)
        .flatMap(OverviewMapper)

    private object OverviewMapper : Function<DirectChannelOverview, Publisher<DirectChannelOverview>> {

        override fun apply(overview: DirectChannelOverview) =
            overview.directChannel.getNewMessages().map(NewMessageMapper(overview))

        private class NewMessageMapper(private val overview: DirectChannelOverview) :
            Function<DirectMessage, DirectChannelOverview> {

            // Each copy starts from the overview captured at subscription, not from the previous
            // emission. So for another user's message, lastReadAt keeps the original value.
            override fun apply(it: DirectMessage): DirectChannelOverview {
                val directChannel = overview.directChannel
                val channelInfo = overview.directChannel.channelInfo

                val directChannelLastReadTime = channelInfo.lastReadAt

                return overview.copy(
                    directChannel = directChannel.copy(
                        channelInfo = channelInfo.copy(
                            lastMessageUpdatedAt = LocalDateTime(it.createdAt),
                            // A message sent by the channel's own user counts as read
                            lastReadAt = if (it.user.profile.id?.toString() == directChannel.userId) {
                                LocalDateTime(it.createdAt)
                            } else {
                                directChannelLastReadTime
                            }
                        )
                    ),
                    latestMessage = it
                )
            }
        }
    }
}

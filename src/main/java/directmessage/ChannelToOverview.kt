/*
 * Builds a channel's overview by zipping its latest message with its participants and wrapping
 * both with OverviewCombiner; the shared instance holds no state.
 */
package directmessage

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

// Combines a channel's latest message with its participants.
internal class ChannelToOverview : Function<DirectChannel, ObservableSource<out DirectChannelOverview>> {
    override fun apply(channel: DirectChannel): ObservableSource<out DirectChannelOverview> {
        val latestMessage = channel.getLatestMessage()
        val participants = channel.getParticipants(false).toMaybe()

        // If the latest-message Maybe is empty, the zip is empty and the channel yields no
        // overview.
        return latestMessage.zipWith(participants)
                .map(OverviewCombiner(channel))
                .toObservable()
    }

    companion object {
        val instance = ChannelToOverview()
    }
}

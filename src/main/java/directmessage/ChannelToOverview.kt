package directmessage

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import e.b.g0.k_2
import e.b.u

// Combines a channel's latest message with its participants.
internal class ChannelToOverview : k_2<DirectChannel, u<out DirectChannelOverview>> {
    override fun apply(channel: DirectChannel): u<out DirectChannelOverview> {
        val latestMessage = channel.latestMessage
        val participants = channel.getParticipants(false).M()

        // An overview needs both the latest message and the participants; OverviewCombiner joins
        // them with the channel.
        return e.b.m0.b_2.a(latestMessage, participants)
                .k(OverviewCombiner(channel))
                .z()
    }

    companion object {
        /**
         * The class holds no state, so one shared instance is reused.
         */
        val instance = ChannelToOverview()
    }
}

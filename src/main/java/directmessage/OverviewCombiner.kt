/*
 * Maps a zipped pair of latest message and participant list to a DirectChannelOverview for the
 * channel given at construction.
 */
package directmessage

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.model.schema.DirectMessage
import com.tortefen.chat.dm.model.schema.DirectMessengerUser
import io.reactivex.functions.Function

internal class OverviewCombiner(private val channel: DirectChannel) : Function<Pair<DirectMessage, List<DirectMessengerUser>>, DirectChannelOverview> {
    override fun apply(pair: Pair<DirectMessage, List<DirectMessengerUser>>): DirectChannelOverview {
        // The order is swapped here: the constructor takes the participants before the message.
        return DirectChannelOverview(channel, pair.second, pair.first)
    }
}

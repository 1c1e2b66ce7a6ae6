package directmessage

import api.ApiResponseWithToken
import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.network.DirectChannelInfo
import e.b.c0
import e.b.g0.k_2
import e.b.r

/**
 * Turns built channels into overviews, keeping only those with participants, and pairs the result
 * with the token from the same response.
 */
internal class ChannelOverviewsMapper(private val channelsInfo: ApiResponseWithToken<List<DirectChannelInfo>>)
    : k_2<List<DirectChannel>, c0<out Pair<String?, List<DirectChannelOverview>>>> {
    override fun apply(channels: List<DirectChannel>): c0<out Pair<String?, List<DirectChannelOverview>>> {
        return r.Y(channels)
                .p(ChannelToOverview.instance)
                .O(NonEmptyOverviewFilter.instance)
                .T0()
                .v(object : k_2<List<DirectChannelOverview>, Pair<String?, List<DirectChannelOverview>>> {
                    override fun apply(it: List<DirectChannelOverview>): Pair<String?, List<DirectChannelOverview>> {
                        // The token may be null; it is passed on unchanged.
                        return channelsInfo.token to it
                    }
                })
    }
}

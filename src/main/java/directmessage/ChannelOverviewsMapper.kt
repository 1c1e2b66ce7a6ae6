/*
 * Turns a list of channels into one pair of the server token and their overviews. Each channel
 * goes through ChannelToOverview, overviews without participants are dropped, and the rest are
 * collected and paired with the token from the response given at construction.
 */
package directmessage

import api.ApiResponseWithToken
import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.network.DirectChannelInfo
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ChannelOverviewsMapper(private val channelsInfo: ApiResponseWithToken<List<DirectChannelInfo>>)
    : Function<List<DirectChannel>, SingleSource<out Pair<String?, List<DirectChannelOverview>>>> {
    override fun apply(channels: List<DirectChannel>): SingleSource<out Pair<String?, List<DirectChannelOverview>>> {
        // concatMap keeps the input order of the channels. A channel that yields no overview is
        // skipped, so the list may be shorter or empty.
        return Observable.fromIterable(channels)
                .concatMap(ChannelToOverview.instance)
                .filter(NonEmptyOverviewFilter.instance)
                .toList()
                .map(object : Function<List<DirectChannelOverview>, Pair<String?, List<DirectChannelOverview>>> {
                    override fun apply(it: List<DirectChannelOverview>): Pair<String?, List<DirectChannelOverview>> {
                        return channelsInfo.token to it
                    }
                })
    }
}

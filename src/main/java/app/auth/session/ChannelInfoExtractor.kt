/*
 * Unwraps the data payload of a channel-info API response for use as an RxJava mapping function.
 */
package app.auth.session

import com.tortefen.network.model.ApiResponse
import com.tortefen.chat.live.model.ChannelInfo
import io.reactivex.functions.Function

internal object ChannelInfoExtractor: Function<ApiResponse<ChannelInfo>, ChannelInfo> {
    override fun apply(it: ApiResponse<ChannelInfo>) = it.data
}

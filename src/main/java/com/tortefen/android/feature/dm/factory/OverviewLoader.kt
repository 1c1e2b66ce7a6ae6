/*
 * Returns the messenger's channelOverviews Single as it is: a pair of a nullable string and the
 * list of channel overviews.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannelOverview
import io.reactivex.Single
import directmessage.DirectMessenger

class OverviewLoader(private val messenger: DirectMessenger) {

    fun loadOverviews(): Single<Pair<String?, List<DirectChannelOverview>>> =
        messenger.channelOverviews
}

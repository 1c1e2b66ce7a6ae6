/*
 * Turns conversation arguments into a messenger channel, using getOrCreateChannel for receiver IDs
 * or createChannel for a token with channel info.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.android.feature.dm.DirectConversationArguments
import io.reactivex.Single
import directmessage.DirectMessenger

class ChannelResolver(private val messenger: DirectMessenger) {

    /**
     * Starting from Single.just delays the messenger call until subscription, and each subscriber
     * makes its own call.
     */
    fun resolve(arguments: DirectConversationArguments) = Single.just(arguments)
        .flatMap {
            when (it) {
                is DirectConversationArguments.Receivers -> messenger.getOrCreateChannel(it.receiverIds)
                is DirectConversationArguments.TokenWithChannelInfo -> {
                    messenger.createChannel(it.token, it.channelInfo)
                }
            }
        }
}

/*
 * Loads earlier messages by taking the first channel the observable emits and calling its
 * getPreviousMessages with the given count and anchor message.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.schema.DirectMessage
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class MessageHistoryLoader {

    /**
     * If the observable completes without emitting a channel, firstOrError makes the Single fail
     * with NoSuchElementException. Subscription starts on the io scheduler.
     */
    fun loadPreviousMessages(
        directChannel: Observable<DirectChannel>,
        message: DirectMessage?,
        count: Int
    ): Single<List<DirectMessage>> = directChannel.firstOrError()
        .subscribeOn(Schedulers.io())
        .flatMap(PreviousMessagesMapper(count, message))

    private class PreviousMessagesMapper(
        private val count: Int, private val message: DirectMessage?
    ) : Function<DirectChannel, SingleSource<List<DirectMessage>>> {

        override fun apply(it: DirectChannel) = it.getPreviousMessages(count, message)
    }
}

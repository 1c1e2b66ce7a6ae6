/*
 * Marks a channel as read. It takes the first channel the subject emits and runs its
 * updateReadTime, with subscription on the io scheduler. After that completes, it publishes a copy
 * of the channel info with a new lastReadAt to DirectChannelInfo.updates().
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.schema.DirectMessage
import com.tortefen.chat.dm.network.DirectChannelInfo
import io.reactivex.subjects.Subject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDateTime
import kotlin.math.max

class ReadTimeUpdater {

    fun markAsRead(directChannel: Subject<DirectChannel>, message: DirectMessage?): Completable =
        directChannel.firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(ReadTimeMapper(message))

    private class ReadTimeMapper(private val message: DirectMessage?) :
        Function<DirectChannel, CompletableSource> {

        // The local update runs only in doOnComplete, so a failed updateReadTime publishes
        // nothing.
        override fun apply(it: DirectChannel) = it.updateReadTime().doOnComplete {
            val currentTime = System.currentTimeMillis()
            // The read time is now, or the message's creation time if that is later
            val lastReadAt =
                max(currentTime, (message?.createdAt ?: 0).toLong())
            DirectChannelInfo.updates().onNext(
                it.channelInfo.copy(
                    lastReadAt = LocalDateTime(lastReadAt)
                )
            )
        }
    }
}

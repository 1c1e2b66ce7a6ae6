/*
 * Streams messages from the first channel the subject emits, using flatMapPublisher to turn the
 * one-channel lookup into a Flowable.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.schema.DirectMessage
import io.reactivex.subjects.Subject
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class MessageStreamer {

    /**
     * The nullable message goes unchanged to getMessages. Only the first channel is used, so later
     * channels from the subject do not restart the stream.
     */
    fun streamMessages(
        directChannel: Subject<DirectChannel>,
        message: DirectMessage?
    ): Flowable<DirectMessage> = directChannel.firstOrError()
        .subscribeOn(Schedulers.io())
        .flatMapPublisher(MessageStreamMapper(message))

    private class MessageStreamMapper(private val message: DirectMessage?) :
        Function<DirectChannel, Publisher<DirectMessage>> {

        override fun apply(it: DirectChannel) = it.getMessages(message)
    }
}

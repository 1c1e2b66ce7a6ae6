/*
 * Sends a text message on the first channel the subject emits and returns a Completable that ends
 * when that channel's sendMessage ends.
 */
package com.tortefen.android.feature.dm.factory

import com.tortefen.chat.dm.model.DirectChannel
import io.reactivex.subjects.Subject
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class MessageSender {

    /**
     * firstOrError stops listening after the first channel this subscriber receives, and nothing
     * is sent until the returned Completable is subscribed.
     */
    fun sendMessage(directChannel: Subject<DirectChannel>, message: String): Completable =
        directChannel.firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(SendMessageMapper(message))

    private class SendMessageMapper(private val message: String) :
        Function<DirectChannel, CompletableSource> {

        override fun apply(it: DirectChannel) = it.sendMessage(message)
    }
}

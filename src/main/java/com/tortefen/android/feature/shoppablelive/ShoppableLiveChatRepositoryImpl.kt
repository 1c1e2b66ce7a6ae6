/*
 * Wraps a live chat messenger as the feature's chat repository for one live id. connect() opens
 * the messenger, joins the channel and stores it in channel. Every stream getter and send reads
 * that field when called and maps library models into feature types through stateless mapper
 * objects. disconnect() signals any pending connect to stop, then on subscription closes and
 * clears the channel and disconnects the messenger. Calls made while channel is null return an
 * IllegalStateException error.
 */
package com.tortefen.android.feature.shoppablelive

import app.auth.session.LiveChatMessenger
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.ClickShoppableLiveHeartReactionEvent
import com.tortefen.android.analytics2.SendShoppableLiveMessageEvent
import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import com.tortefen.android.feature.shoppablelive.chat.ChatMessage
import com.tortefen.android.feature.shoppablelive.chat.ChatPermission
import com.tortefen.android.feature.shoppablelive.chat.LiveFixedMessage
import com.tortefen.android.feature.shoppablelive.chat.Reaction2
import com.tortefen.chat.live.model.Channel
import com.tortefen.chat.live.model.FixedMessage
import com.tortefen.chat.live.model.Message
import com.tortefen.chat.live.model.Reaction
import com.tortefen.chat.live.model.State
import com.tortefen.chat.live.model.User
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

class ShoppableLiveChatRepositoryImpl(
    private val liveId: String,
    private val liveChatConnector: LiveChatMessenger
) : ShoppableLiveChatRepository {

    /**
     * Set by a successful connect and cleared by disconnect; being a public var, it can also be
     * assigned from outside.
     */
    var channel: Channel? = null
    /**
     * Because this is a PublishSubject, a disconnect stops only connects that are already
     * subscribed; a connect subscribed later is not affected.
     */
    private var disconnectSignal: Subject<Any> = PublishSubject.create()

    /**
     * Like the other getters, this reads channel once when called, so a stream obtained before
     * connect succeeds stays an error even after connecting.
     */
    override fun getPermission(): Observable<ChatPermission> {
        return channel?.getPermission()?.map(PermissionMapper)
            ?: Observable.error(IllegalStateException("not connected"))
    }

    override fun getStates(): Flowable<ChannelState> {
        return channel?.getStates()?.map(StateMapper)
            ?: Flowable.error(IllegalStateException("not connected"))
    }

    override fun getReactions(): Flowable<Reaction2> {
        return channel?.getReactions()?.map(ReactionMapper)
            ?: Flowable.error(IllegalStateException("not connected"))
    }

    override fun getFixedMessage(): Flowable<LiveFixedMessage> {
        return channel?.getFixedMessage()?.map(FixedMessageMapper)
            ?: Flowable.error(IllegalStateException("not connected"))
    }

    override fun getMessages(index: Int): Flowable<ChatMessage> {
        return channel?.getMessages(index)?.map(MessageMapper)
            ?: Flowable.error(IllegalStateException("not connected"))
    }

    override fun getViewCount(): Observable<Int> {
        return channel?.getViewCount() ?: Observable.error(IllegalStateException("not connected"))
    }

    /**
     * Connects, then joins liveId; a failure in either step waits 3 seconds and retries the whole
     * chain with no limit. A disconnect signal before success completes the Maybe empty and leaves
     * channel unset.
     */
    override fun connect(): Maybe<*> {
        return liveChatConnector.connect()
            .toSingleDefault(Unit)
            .flatMap { liveChatConnector.joinChannel(liveId) }
            .retryWhen(RetryOnErrorFunction)
            .toMaybe()
            .takeUntil(disconnectSignal.toFlowable(BackpressureStrategy.LATEST))
            .doOnSuccess { channel = it }
    }

    override fun disconnect(): Completable {
        // Emitted when disconnect is called, not on subscription, so pending connects stop even if
        // the returned Completable is never subscribed.
        disconnectSignal.onNext(Unit)
        return Completable.fromAction {
            channel?.close()
            channel = null
            liveChatConnector.disconnect()
        }
    }

    override fun sendHeart(): Completable {
        // Tracked on every call, before the connection check and whether or not the Completable is
        // subscribed.
        TrackerHolder.eventTracker.track(ClickShoppableLiveHeartReactionEvent(liveId))
        // The action captures the current channel, so the heart goes to that channel even if the
        // field changes later.
        return channel?.let { Completable.fromAction(SendHeartAction(channel = it)) }
            ?: Completable.error(IllegalStateException("not connected"))
    }

    override fun sendMessage(message: String): Completable {
        TrackerHolder.eventTracker.track(SendShoppableLiveMessageEvent(liveId))
        return channel?.let {
            Completable.fromAction(SendMessageAction(channel = it, message = message))
        } ?: Completable.error(IllegalStateException("not connected"))
    }

    companion object
}

private class SendHeartAction(private val channel: Channel) : Action {
    override fun run() {
        channel.sendHeart()
    }
}

private class SendMessageAction(private val channel: Channel, private val message: String) : Action {
    override fun run() {
        channel.sendMessage(message)
    }
}

/**
 * Each upstream error becomes a 3-second timer, and each tick triggers one resubscription; the
 * error is discarded, so connection failures never reach the subscriber.
 */
private object RetryOnErrorFunction : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(it: Flowable<Throwable>): Publisher<*> {
        return it.flatMap(RetryAfterDelayFunction)
    }

    private object RetryAfterDelayFunction : Function<Throwable, Publisher<Long>> {
        override fun apply(it: Throwable): Publisher<Long> {
            return Flowable.timer(3, TimeUnit.SECONDS)
        }
    }
}

private object StateMapper : Function<State, ChannelState> {
    override fun apply(it: State): ChannelState {
        return ChannelState(it)
    }
}

private object ReactionMapper : Function<Reaction, Reaction2> {
    override fun apply(it: Reaction): Reaction2 {
        return Reaction2(it)
    }
}

private object FixedMessageMapper : Function<FixedMessage, LiveFixedMessage> {
    override fun apply(it: FixedMessage): LiveFixedMessage {
        return LiveFixedMessage(it)
    }
}

private object MessageMapper : Function<Message, ChatMessage> {
    override fun apply(it: Message): ChatMessage = ChatMessage.fromMessage(it)
}

/**
 * Only the second permission is used; the nullable first element is ignored.
 */
private object PermissionMapper : Function<Pair<User.Permission?, User.Permission>, ChatPermission> {
    override fun apply(it: Pair<User.Permission?, User.Permission>): ChatPermission {
        return ChatPermission(it.second)
    }
}

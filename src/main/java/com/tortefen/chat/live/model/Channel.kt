/*
 * Connects one live chat channel to Firebase Realtime Database paths taken from channelInfo and
 * exposes its messages, announcements, reactions, fixed messages, states and permissions as RxJava
 * streams. Each listener stream is built with Flowable.create or Observable.create, registers a
 * database listener and removes it through setCancellable when the subscriber disposes. Raw
 * entries are filtered against the profanity patterns and joined with sender profiles through
 * getUser, which keeps valid users in an in-memory cache. Outgoing messages and hearts are written
 * with server timestamps, and hearts are batched by a one-second timer. close() stops the timer
 * and completes clearSubject, which ends each stream chained with takeUntil on it.
 */
package com.tortefen.chat.live.model

import api.addOnChildAddedEventListener
import api.addOnLoadedListener
import app.livechat.api.ChatApi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.tortefen.chat.live.model.schema.RawFixedMessage
import com.tortefen.chat.live.model.schema.RawReaction
import com.tortefen.chat.live.model.schema.RawState
import com.tortefen.chat.live.model.schema.RawSystemMessage
import com.tortefen.chat.live.model.schema.RawUserMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.max

class Channel(
    private val database: FirebaseDatabase,
    private val service: ChatApi,
    private val userId: String,
    private val profanityRegexps: List<Pattern>,
    private val channelInfo: ChannelInfo) {

    companion object {
        /**
         * Marks a failed view-count request so that getViewCount's scan can keep the last good
         * count instead.
         */
        private const val INVALID_NUM = -1
        /**
         * Capacity of the key queue in getUserMessage, so only the keys of the 20 most recently
         * emitted messages are remembered for duplicate checks.
         */
        private const val RECENT_MESSAGE_KEY_COUNT = 20
    }

    /**
     * Shared by every getPermission subscription, so a new subscription's first pair carries the
     * value seen by an earlier one, or null if none has arrived yet.
     */
    private var latestPermission: User.Permission? = null
    /**
     * Hearts tapped since the last flush; sendHeart adds to it and flushHearts writes it out and
     * resets it to zero.
     */
    private var pendingHearts: Int = 0
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Filled only with users that passed isValid, so an invalid or missing profile is fetched
     * again on each request.
     */
    private val cachedUsers = mutableMapOf<String, User>()
    /**
     * Carries this client's own sent messages into getMessages, since copies from the database
     * with this userId are filtered out there.
     */
    private val myMessageSubject = PublishSubject.create<Message>()
    /**
     * A SingleSubject keeps its value, so once close() has run, any stream created later with
     * takeUntil on it ends at once.
     */
    private val clearSubject = SingleSubject.create<Unit>()

    init {
        // Checks the counter every second and flushes on the main thread only when hearts are
        // pending; e.g. three taps within one second become one entry with hearts = 3.
        disposables += Observable.interval(1, TimeUnit.SECONDS)
            .filter { pendingHearts > 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    flushHearts()
                }
            )
    }

    /**
     * Returns true when no pattern finds a match anywhere in the text, so callers using it as a
     * filter keep only messages that match none of the patterns; with an empty pattern list every
     * message passes.
     */
    private fun checkIfProfanityMessage(message: String): Boolean {
        profanityRegexps.forEach { pattern ->
            pattern.matcher(message).run {
                if (find()) return false
            }
        }

        return true
    }


    /**
     * Pushes one reaction entry holding the whole pending count, with the creation time filled in
     * by the server.
     */
    private fun flushHearts() {
        database.getReference(channelInfo.dbPath.reactions)
            .push()
            .setValue(mapOf("userId" to userId, "createdAt" to ServerValue.TIMESTAMP, "hearts" to pendingHearts))

        // Reset right after the write call so the next timer tick does not send the same hearts
        // again.
        pendingHearts = 0
    }

    /**
     * Emits only announcements added after subscription; LATEST backpressure keeps just the newest
     * one if the subscriber falls behind.
     */
    private fun getSystemMessage(): Flowable<RawSystemMessage> {
        return Flowable.create<RawSystemMessage>({ emitter ->
            // An already existing latest entry is delivered first and skipped; only newer ones are emitted.
            var isSkippedOnce = false

            val messageListener = database.getReference(channelInfo.dbPath.announcements)
                .orderByChild("createdAt")
                .limitToLast(1)
                .addOnChildAddedEventListener { snapshot ->
                    if (!isSkippedOnce) {
                        isSkippedOnce = true
                        return@addOnChildAddedEventListener
                    }

                    // Entries that do not map to RawSystemMessage are dropped silently.
                    val message = snapshot.getValue(RawSystemMessage::class.java) ?: return@addOnChildAddedEventListener
                    emitter.onNext(message)
                }
            // With no entry there yet, nothing is skipped.
            database.getReference(channelInfo.dbPath.announcements).orderByChild("createdAt").limitToLast(1)
                .addOnLoadedListener { isSkippedOnce = true }
            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.announcements).removeEventListener(messageListener)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * Resolves a profile from the cache or with one database read; emits the user only when it
     * exists and is valid, and otherwise completes empty, including when the read is cancelled.
     */
    fun getUser(uid: String): Maybe<User> {
        return Maybe.create { emitter ->
            val user = cachedUsers[uid]
            if (user != null) {
                emitter.onSuccess(user)
            } else {
                val valueEventListener = object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        emitter.onComplete()
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val user = dataSnapshot.getValue(User::class.java)
                        if (user != null) {
                            if (user.isValid()) {
                                // Caching happens only here, on a valid profile, so later calls
                                // for this uid succeed without a database read.
                                cachedUsers[uid] = user
                                emitter.onSuccess(user)
                            } else {
                                emitter.onComplete()
                            }
                        } else {
                            emitter.onComplete()
                        }
                    }
                }
                database.getReference(channelInfo.dbPath.users).child(uid).addListenerForSingleValueEvent(valueEventListener)
                emitter.setCancellable { database.getReference(channelInfo.dbPath.users).child(uid).removeEventListener(valueEventListener) }
            }
        }
    }

    /**
     * Emits chat messages from the messages path; with previousMessageCount > 0 the last N stored
     * messages are emitted first, otherwise the single latest existing one is skipped and only new
     * ones flow.
     */
    private fun getUserMessage(previousMessageCount: Int): Flowable<RawUserMessage> {
        // Keys of recently emitted messages, used to drop duplicate deliveries.
        val recentMessageKeys = LinkedBlockingQueue<String>(RECENT_MESSAGE_KEY_COUNT)

        return Flowable.create<RawUserMessage>({ emitter ->
            val needPreviousLoad = previousMessageCount > 0
            var isSkippedOnce = false
            val messageListener = database.getReference(channelInfo.dbPath.messages)
                .orderByChild("createdAt")
                .limitToLast(max(1, previousMessageCount))
                .addOnChildAddedEventListener { snapshot ->
                    if (!needPreviousLoad) {
                        if (!isSkippedOnce) {
                            isSkippedOnce = true
                            return@addOnChildAddedEventListener
                        }
                    }

                    // The key queue is created outside Flowable.create, so its duplicate check
                    // also spans resubscriptions of the same returned Flowable.
                    if (recentMessageKeys.contains(snapshot.key)) return@addOnChildAddedEventListener

                    val userMessage = RawUserMessage.map(snapshot.key, snapshot.value as? Map<*, *>)
                            ?: return@addOnChildAddedEventListener
                    emitter.onNext(userMessage)

                    snapshot.key?.let {
                        // When the queue is full, the oldest key is removed until the new one
                        // fits, keeping the most recent 20 keys.
                        while (!recentMessageKeys.offer(it)) {
                            recentMessageKeys.poll()
                        }
                    }
                }
            // With no message there yet, nothing is skipped.
            database.getReference(channelInfo.dbPath.messages).orderByChild("createdAt").limitToLast(max(1, previousMessageCount))
                .addOnLoadedListener { isSkippedOnce = true }
            emitter.setCancellable { database.getReference(channelInfo.dbPath.messages).removeEventListener(messageListener) }
        }, BackpressureStrategy.DROP)
    }

    /**
     * Disposing the timer also drops any hearts not yet flushed, and completing clearSubject ends
     * the streams chained with takeUntil.
     */
    fun close() {
        disposables.clear()
        clearSubject.onSuccess(Unit)
    }

    fun getFixedMessage(): Flowable<FixedMessage> {
        // Emits each latest fixed message; an entry without message text is checked as an empty
        // string, so it passes unless a pattern matches empty text.
        return Flowable.create<RawFixedMessage>({ emitter ->
            val messageListener = database.getReference(channelInfo.dbPath.fixedMessages)
                .orderByChild("createdAt")
                .limitToLast(1)
                .addOnChildAddedEventListener { snapshot ->
                    val fixedMessage = RawFixedMessage.map(snapshot.value as? Map<*, *>) ?: return@addOnChildAddedEventListener
                    emitter.onNext(fixedMessage)
                }
            emitter.setCancellable { database.getReference(channelInfo.dbPath.fixedMessages).removeEventListener(messageListener) }
        }, BackpressureStrategy.BUFFER)
            .filter { fixed -> checkIfProfanityMessage(fixed.message?.text ?: "")  }
            .concatMap { fixed ->
                if (fixed.message == null) {
                    // With no message attached, only the creation time is forwarded and no user
                    // lookup is made.
                    Flowable.just(FixedMessage(fixed.createdAt))
                } else {
                    // If the sender cannot be resolved, getUser completes empty and this fixed
                    // message is dropped; concatMap keeps the entries in arrival order.
                    getUser(fixed.message.userId).map { user ->
                        FixedMessage(fixed.createdAt, UserMessage(fixed.message.text, fixed.message.createdAt, user))
                    }.toFlowable()
                }
            }
    }

    /**
     * Merges local echoes of sent messages, remote messages from other users that are non-blank
     * and free of profanity, and valid announcements, all ending when close() runs.
     */
    fun getMessages(previousMessageCount: Int): Flowable<Message> {
        return Flowable.merge(
                myMessageSubject.toFlowable(BackpressureStrategy.BUFFER),
                getUserMessage(previousMessageCount)
                        .filter { !it.text.isBlank() }
                        .filter { it.userId != userId }
                        .filter { checkIfProfanityMessage(it.text) }
                        .concatMap { message ->
                            getUser(message.userId)
                                    .map { user ->
                                        UserMessage(message.text, message.createdAt, user)
                                    }
                                    .toFlowable()
                        },
                getSystemMessage()
                        .filter { it.isValid }
                        .map { SystemMessage(it.text!!, it.createdAt!!, it.pictureId)}
        ).takeUntil(clearSubject.toFlowable())
    }

    /**
     * Emits (previous, current) pairs each time this user's permission node changes; null values
     * are skipped and cancellation errors are ignored.
     */
    fun getPermission(): Observable<Pair<User.Permission?, User.Permission>> {
        return Observable.create { emitter ->
            val permissionListener = object: ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val permission = dataSnapshot.getValue(User.Permission::class.java)
                    if (permission != null) {
                        // The previous value is emitted before the field is updated, so on the
                        // first change the pair reads (null, new).
                        emitter.onNext(Pair(latestPermission, permission))
                        latestPermission = permission
                    }
                }

                override fun onCancelled(error: DatabaseError) = Unit
            }

            database.getReference(channelInfo.dbPath.users).child(userId).child("permission")
                .addValueEventListener(permissionListener)
            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.users).child(userId).child("permission")
                    .removeEventListener(permissionListener)
            }
        }
    }

    /**
     * Emits reactions from other users added after subscription, each with its sender's profile;
     * reactions whose sender cannot be resolved are dropped.
     */
    fun getReactions(): Flowable<Reaction> {
        return Flowable.create<RawReaction>({ emitter ->
            var isSkippedOnce = false
            val reactionListener = database.getReference(channelInfo.dbPath.reactions)
                .orderByChild("createdAt")
                .limitToLast(1)
                .addOnChildAddedEventListener { snapshot ->
                    if (!isSkippedOnce) {
                        isSkippedOnce = true
                        return@addOnChildAddedEventListener
                    }

                    val reaction = snapshot.getValue(RawReaction::class.java) ?: return@addOnChildAddedEventListener
                    emitter.onNext(reaction)
                }
            // With no reaction there yet, nothing is skipped.
            database.getReference(channelInfo.dbPath.reactions).orderByChild("createdAt").limitToLast(1)
                .addOnLoadedListener { isSkippedOnce = true }
            emitter.setCancellable { database.getReference(channelInfo.dbPath.reactions).removeEventListener(reactionListener) }
        }, BackpressureStrategy.DROP)
            .takeUntil(clearSubject.toFlowable())
            .filter { it.isValid() }
            .filter { it.userId != userId }
            .concatMap { reaction ->
                getUser(reaction.userId!!)
                    .map { user -> Reaction(this, user, reaction.hearts!!)  }
                    .toFlowable()
            }
    }

    /**
     * Emits each newest state entry, converting its status, coupon and fixed message into model
     * objects, and looks up the sender when the fixed message carries text.
     */
    fun getStates(): Flowable<State> {
        return Flowable.create<RawState>({ emitter ->
            val stateListener = database.getReference(channelInfo.dbPath.states)
                .orderByChild("createdAt")
                .limitToLast(1)
                .addOnChildAddedEventListener { snapshot ->
                    val state = RawState.map(snapshot.value as? Map<*, *>) ?: return@addOnChildAddedEventListener
                    emitter.onNext(state)
                }
            emitter.setCancellable { database.getReference(channelInfo.dbPath.states).removeEventListener(stateListener) }
        }, BackpressureStrategy.BUFFER)
            .concatMap { it ->
                val status = it.status?.run { Status(value, createdAt) }
                val coupon = it.coupon?.run {
                    CouponInfo(labelTitle, labelSubTitle, data.map { Coupon(it.id, it.title, it.subTitle, it.description, it.displayOffset, it.downloadable, it.status, it.type, it.code) })
                }
                val fixedMessage = it.fixedMessage

                if (fixedMessage?.message == null) {
                    // When the state has no fixed message at all, the state's own createdAt is
                    // used as the fixed message time.
                    val message = FixedMessage(fixedMessage?.createdAt ?: it.createdAt)
                    Flowable.just(State(status, message, it.createdAt, coupon, it.exposedAt))
                } else {
                    getUser(fixedMessage.message.userId).map { user ->
                        State(status, FixedMessage(fixedMessage.createdAt, UserMessage(fixedMessage.message.text, fixedMessage.message.createdAt, user)), it.createdAt, coupon, it.exposedAt)
                    }.toFlowable()
                }
            }
    }

    /**
     * Polls the view count every five seconds, starting immediately, and runs each request on the
     * io scheduler.
     */
    fun getViewCount(): Observable<Int> {
        // Failed calls yield INVALID_NUM, and scan replaces it with the previous count: 12, -1, 15
        // becomes 12, 12, 15. A failure on the very first call is still emitted as -1, since scan
        // passes its first item through unchanged.
        return Observable.interval(0, 5, TimeUnit.SECONDS)
            .takeUntil(clearSubject.toObservable())
            .flatMapSingle { service.touchLiveTvChat(channelInfo.liveTvId)
                .subscribeOn(Schedulers.io())
                .map { it.liveViews }
                .onErrorReturnItem(INVALID_NUM) }
            .scan { oldNumUsers, newNumUsers ->
                if (newNumUsers != INVALID_NUM) newNumUsers else oldNumUsers
            }
    }

    /**
     * Only counts the tap; the init timer writes the total on its next tick.
     */
    fun sendHeart() {
        pendingHearts += 1
    }

    /**
     * Writes the message with a server timestamp and echoes it locally with the device clock,
     * because getMessages filters out this user's messages coming back from the database.
     */
    fun sendMessage(text: String) {
        database.getReference(channelInfo.dbPath.messages)
            .push()
            .setValue(mapOf("userId" to userId, "createdAt" to ServerValue.TIMESTAMP, "text" to text))

        // If this user's own profile cannot be resolved, the message is still written but no local
        // echo appears.
        disposables += getUser(userId).map { user ->
            UserMessage(text, System.currentTimeMillis(), user)
        }.subscribeBy(
            onSuccess = { myMessage ->
                myMessageSubject.onNext(myMessage)
            }
        )
    }
}

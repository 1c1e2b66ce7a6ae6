/*
 * Connects one chat channel to its Firebase Realtime Database paths. It streams new user messages,
 * system announcements, fixed messages, reactions and permission changes, polls a user count, and
 * writes messages and batched hearts. Raw snapshots are filtered against the profanity patterns
 * and joined to their sender through getUser, which caches valid users. Completing clearSubject in
 * close() ends getMessages, getReactions and getNumUsers, and close() also stops the one-second
 * heart timer that the constructor starts. Most listener-based streams skip the child already
 * present when they attach, so they emit only items added afterwards.
 */
package com.tortefen.android.byebird.model

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.tortefen.android.byebird.network.ByebirdService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.max

class Channel(
        private val database: FirebaseDatabase,
        private val service: ByebirdService,
        private val userId: String,
        private val profanityRegexps: List<Pattern>,
        private val channelInfo: ChannelInfo
) {
    companion object {
        private const val TAG = "Byebird.Channel"

        /**
         * Capacity of the key queue in getUserMessage. Once 20 keys are held, emitting a new one
         * pushes out the oldest.
         */
        private const val RECENT_MESSAGE_KEY_COUNT = 20
        /**
         * Marks a failed user-count request. The scan in getNumUsers replaces it with the last
         * good count, but if the very first request fails, -1 is emitted as is, because scan
         * passes its first item through unchanged.
         */
        private const val INVALID_NUM = -1
    }

    /**
     * Previous permission, paired with each new one in getPermission. It is null until the first
     * non-null permission arrives, and it is shared by every subscription.
     */
    private var latestPermission: User.Permission? = null
    /**
     * Hearts counted by sendHeart since the last flush. flushHearts sends them and resets this to
     * zero.
     */
    private var pendingHearts = 0

    /**
     * Keyed by user id. Only users passing isValid are stored, and nothing in this class removes
     * them.
     */
    private val cachedUsers = mutableMapOf<String, User>()
    /**
     * Signalled once by close(). The takeUntil operators on it end the streams that use it.
     */
    private val clearSubject = SingleSubject.create<Unit>()
    private var heartDisposable: Disposable? = null

    /**
     * Each second, if any hearts are pending, they are flushed on the main thread. For example,
     * three sendHeart calls within one tick become a single reactions entry with hearts = 3.
     */
    init {
        heartDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .filter { pendingHearts > 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    flushHearts()
                })
    }

    /** Adds a [ChildEventListener] to [query] that only forwards onChildAdded events. */
    private fun addOnChildAddedEventListener(query: Query, onChildAddedCallback: (DataSnapshot) -> Unit): ChildEventListener {
        // Only onChildAdded does anything. A cancelled query is ignored, so it neither ends nor
        // errors the stream that owns the listener.
        val listener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                onChildAddedCallback(dataSnapshot)
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {}

            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {}

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {}

            override fun onCancelled(databaseError: DatabaseError) {}
        }

        @Suppress("USELESS_CAST")
        query.addChildEventListener(listener as ChildEventListener)
        // Returned so the caller can detach it in its setCancellable block.
        return listener
    }

    /**
     * Calls [onLoaded] once what [query] holds has loaded, also when it holds nothing. Its value
     * event comes after the onChildAdded events of the same data.
     */
    private fun addOnLoadedListener(query: Query, onLoaded: () -> Unit) {
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                onLoaded()
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    /**
     * Returns true when no pattern finds a match anywhere in message, so callers keep items for
     * which this is true. An empty pattern list passes everything.
     */
    private fun checkIfProfanityMessage(message: String) = !profanityRegexps.any { it.matcher(message).find() }

    /**
     * Writes one pushed child holding the user id, a server-side timestamp and the batched count,
     * then clears the count.
     */
    private fun flushHearts() {
        database.getReference(channelInfo.dbPath.reactions)
                .push()
                .setValue(mapOf("userId" to userId,
                        "createdAt" to ServerValue.TIMESTAMP,
                        "hearts" to pendingHearts))

        pendingHearts = 0
    }

    /**
     * Watches only the newest announcement by createdAt. On attach, that existing announcement
     * arrives first and is dropped, and each later one is emitted. LATEST backpressure keeps only
     * the newest unread item.
     */
    private fun getSystemMessage(): Flowable<RawSystemMessage> {
        return Flowable.create<RawSystemMessage>({ emitter ->
            // omit the message already there, if any
            var isSkippedOnce = false

            val query = database.getReference(channelInfo.dbPath.announcements)
                    .orderByChild("createdAt")
                    .limitToLast(1)

            val announcementsListener = addOnChildAddedEventListener(query, { snapshot ->
                // omit the first message
                if (!isSkippedOnce) {
                    isSkippedOnce = true
                    return@addOnChildAddedEventListener
                }

                val rawMessage = snapshot.getValue(RawSystemMessage::class.java)
                if (rawMessage != null) {
                    emitter.onNext(rawMessage)
                }
            })
            // When no announcement exists yet, no child event comes to consume the skip. Because
            // the loaded callback fires after any initial child events, setting the flag here lets
            // the first genuinely new announcement through.
            addOnLoadedListener(query) { isSkippedOnce = true }

            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.announcements).removeEventListener(announcementsListener)
            }
        }, BackpressureStrategy.LATEST)
    }

    /**
     * A cache hit succeeds at once. Otherwise one read is made, and a missing user, an invalid
     * user or a cancelled read completes empty. Callers that flatMap over this therefore silently
     * drop the item.
     */
    internal fun getUser(userId: String): Maybe<User> {
        return Maybe.create<User> { emitter ->
            val cachedUser = cachedUsers[userId]
            if (cachedUser != null) {
                emitter.onSuccess(cachedUser)
            } else {
                val listener = object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val user = dataSnapshot.getValue(User::class.java)
                        when {
                            user == null -> emitter.onComplete()
                            user.isValid() -> {
                                cachedUsers[userId] = user
                                emitter.onSuccess(user)
                            }
                            else -> emitter.onComplete()
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        emitter.onComplete()
                    }
                }

                database.getReference(channelInfo.dbPath.users)
                        .child(userId)
                        .addListenerForSingleValueEvent(listener)

                emitter.setCancellable {
                    database.getReference(channelInfo.dbPath.users).child(userId).removeEventListener(listener)
                }
            }
        }
    }

    /**
     * The query limit is max(1, previousMessageCount). With 0 it listens to the last message and
     * skips it, so only new messages pass. With 5, up to the last five existing messages are
     * emitted first, then new ones. Keys of recently emitted messages are checked so that the same
     * key is not emitted twice.
     */
    private fun getUserMessage(previousMessageCount: Int): Flowable<RawUserMessage> {
        // Created outside the create block, so every subscription to the returned Flowable shares
        // this one queue.
        val recentMessageKeys = LinkedBlockingQueue<String>(RECENT_MESSAGE_KEY_COUNT)
        return Flowable.create<RawUserMessage>({ emitter ->
            val needPreviousLoad = previousMessageCount > 0

            // omit the message already there, if any
            var isSkippedOnce = false

            val query = database.getReference(channelInfo.dbPath.messages)
                    .orderByChild("createdAt")
                    .limitToLast(max(1, previousMessageCount))

            val messageListener = addOnChildAddedEventListener(query, { snapshot ->
                // don't omit the first message only if previous message exists
                // omit the message already there otherwise
                if (!needPreviousLoad) {
                    if (!isSkippedOnce) {
                        isSkippedOnce = true
                        return@addOnChildAddedEventListener
                    }
                }

                // skip messages whose keys were recently emitted
                val key = snapshot.key
                if (recentMessageKeys.contains(key)) {
                    return@addOnChildAddedEventListener
                }

                @Suppress("UNCHECKED_CAST")
                val rawMessage = RawUserMessage.map(snapshot.value as? Map<String, Any>)
                if (rawMessage != null) {
                    emitter.onNext(rawMessage)

                    if (key != null) {
                        // add key to recentMessageKeys queue
                        // drop the oldest key while the queue is full
                        while (!recentMessageKeys.offer(key)) {
                            recentMessageKeys.poll()
                        }
                    }
                }
            })
            // This flag only matters when needPreviousLoad is false. Otherwise no message is
            // skipped.
            addOnLoadedListener(query) { isSkippedOnce = true }

            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.messages).removeEventListener(messageListener)
            }
        }, BackpressureStrategy.DROP)
    }

    fun close() {
        heartDisposable?.dispose()
        clearSubject.onSuccess(Unit)
    }

    /**
     * Unlike the other streams, this one does not skip: the current newest fixed message is
     * emitted on subscribe, followed by later ones.
     */
    fun getFixedMessage(): Flowable<FixedMessage> {
        return Flowable.create<RawFixedMessage>({ emitter ->
            val query = database.getReference(channelInfo.dbPath.fixedMessages)
                    .orderByChild("createdAt")
                    .limitToLast(1)

            val listener = addOnChildAddedEventListener(query, { snapshot ->
                @Suppress("UNCHECKED_CAST")
                val rawFixedMessage = RawFixedMessage.map(snapshot.value as? Map<String, Any>)
                if (rawFixedMessage != null) {
                    emitter.onNext(rawFixedMessage)
                }
            })

            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.fixedMessages).removeEventListener(listener)
            }
        }, BackpressureStrategy.BUFFER)
                .filter { rawFixedMessage ->
                    val message = rawFixedMessage.message?.text ?: ""
                    checkIfProfanityMessage(message)
                }
                .flatMap { rawFixedMessage ->
                    val message = rawFixedMessage.message

                    // A fixed entry with no message still produces a FixedMessage carrying only
                    // its createdAt. A message whose user cannot be loaded yields nothing.
                    if (message == null) {
                        Flowable.just(FixedMessage(rawFixedMessage.createdAt))
                    } else {
                        getUser(message.userId)
                                .map { user ->
                                    FixedMessage(rawFixedMessage.createdAt,
                                            UserMessage(this, message.text, message.createdAt, user))
                                }.toFlowable()
                    }
                }
    }

    /**
     * Blank or profane user messages are dropped before the user lookup, and so are messages whose
     * sender cannot be loaded. The system-message map asserts that text and createdAt are
     * non-null, so only items passing isValid reach it.
     */
    fun getMessages(previousMessageCount: Int): Flowable<Message> {
        return Flowable.merge(
                getUserMessage(previousMessageCount)
                        .filter { !it.text.isBlank() }
                        .filter { checkIfProfanityMessage(it.text) }
                        .flatMap { rawUserMessage ->
                            getUser(rawUserMessage.userId)
                                    .map { user -> UserMessage(this, rawUserMessage.text, rawUserMessage.createdAt, user) }
                                    .toFlowable()
                        },
                getSystemMessage()
                        .filter { it.isValid() }
                        .map { rawSystemMessage ->
                            SystemMessage(this, rawSystemMessage.text!!, rawSystemMessage.createdAt!!, rawSystemMessage.pictureId)
                        }
        ).takeUntil(clearSubject.toFlowable())
    }

    /**
     * Polls immediately, then every five seconds. Each response's data is read as a Number. With
     * results 12, failure, 15, scan emits 12, 12, 15.
     */
    fun getNumUsers(): Observable<Int> {
        return Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .takeUntil(clearSubject.toObservable())
                .flatMap {
                    service.getNumUsers(channelInfo.liveTvId)
                            .subscribeOn(Schedulers.io())
                            .map { response -> (response.data as Number).toInt() }
                            .onErrorReturnItem(INVALID_NUM)
                }
                .scan { oldNumUsers, newNumUsers ->
                    if (newNumUsers != INVALID_NUM) newNumUsers else oldNumUsers
                }
    }

    /**
     * Keeps a continuous listener on this user's permission node and emits pairs of the previous
     * and current value. Null snapshots are ignored.
     */
    fun getPermission(): Observable<Pair<User.Permission?, User.Permission>> {
        return Observable.create { emitter ->
            val listener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val permission = dataSnapshot.getValue(User.Permission::class.java)

                    if (permission != null) {
                        // The pair is emitted before the field is updated, so its first element is
                        // the value seen before this change.
                        emitter.onNext(Pair(latestPermission, permission))
                        latestPermission = permission
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {}
            }

            database.getReference(channelInfo.dbPath.users)
                    .child(userId)
                    .child("permission")
                    .addValueEventListener(listener)
            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.users).child(userId).child("permission").removeEventListener(listener)
            }
        }
    }

    /**
     * Skips the reaction present on attach, in the same way as getSystemMessage. It then drops
     * invalid reactions and this user's own reactions, and attaches the sender loaded through
     * getUser.
     */
    fun getReactions(): Flowable<Reaction> {
        return Flowable.create<RawReaction>({ emitter ->
            // omit the reaction already there, if any
            var isSkippedOnce = false

            val query = database.getReference(channelInfo.dbPath.reactions)
                    .orderByChild("createdAt")
                    .limitToLast(1)

            val listener = addOnChildAddedEventListener(query, { snapshot ->
                // omit the first message
                if (!isSkippedOnce) {
                    isSkippedOnce = true
                    return@addOnChildAddedEventListener
                }

                val rawReaction = snapshot.getValue(RawReaction::class.java)
                if (rawReaction != null) {
                    emitter.onNext(rawReaction)
                }
            })
            addOnLoadedListener(query) { isSkippedOnce = true }

            emitter.setCancellable {
                database.getReference(channelInfo.dbPath.reactions).removeEventListener(listener)
            }
        }, BackpressureStrategy.DROP)
                .takeUntil(clearSubject.toFlowable())
                .filter { it.isValid() }
                .filter { it.userId != userId }
                .flatMap { rawReaction ->
                    getUser(rawReaction.userId!!)
                            .map { Reaction(this, it, rawReaction.hearts!!) }
                            .toFlowable()
                }
    }

    /**
     * Only counts the heart. The timer started in the constructor writes it within about one
     * second.
     */
    fun sendHeart() {
        pendingHearts++
    }

    /**
     * Pushes a child with a server-side timestamp. getUserMessage has no sender filter, so this
     * user's own message also comes back through getMessages.
     */
    fun sendMessage(text: String) {
        database.getReference(channelInfo.dbPath.messages)
                .push()
                .setValue(mapOf("userId" to userId,
                        "createdAt" to ServerValue.TIMESTAMP,
                        "text" to text))
    }
}

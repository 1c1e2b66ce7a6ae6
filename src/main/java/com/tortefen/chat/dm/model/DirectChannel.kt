/*
 * Reads and writes one direct-message channel through Firebase Realtime Database and calls ChatApi
 * for read/write times and chat deletion. Private helpers open database listeners inside RxJava
 * create blocks, turn snapshots into RawUserMessage or DirectMessengerUser values, and remove the
 * listener on dispose. The public methods then resolve each raw message's sender through getUser
 * to build DirectMessage values. Sender profiles are kept in a companion cache shared by every
 * instance and filled by getUser and getParticipants. Messages are ordered by the server-assigned
 * createdAt value that writeNewMessage sets.
 */
package com.tortefen.chat.dm.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.tortefen.chat.dm.model.schema.DirectMessage
import com.tortefen.chat.dm.model.schema.DirectMessengerUser
import com.tortefen.chat.dm.network.ChatApi
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.chat.live.model.schema.RawUserMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Maybe
import io.reactivex.MaybeOnSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Cancellable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import api.addOnChildAddedEventListener

data class DirectChannel(
    val userId: String,
    val channelInfo: DirectChannelInfo,
    private val service: ChatApi,
    private val database: FirebaseDatabase,
) {

    companion object {
        /**
         * Shared by all DirectChannel instances and keyed only by user id, so a profile loaded in
         * one channel is reused in every other; nothing in this class removes entries.
         */
        private val cachedUsers = mutableMapOf<String, DirectMessengerUser>()
    }

    /**
     * Emits the newest message by createdAt, or completes empty when the channel has no messages
     * or the newest child cannot be mapped.
     */
    private fun getLatestRawMessage(): Maybe<RawUserMessage> {
        return Maybe.create(MaybeOnSubscribe<RawUserMessage> { emitter ->
            val listener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    emitter.onError(error.toException())
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // run yields the result of message?.let, which is null when mapping fails, so
                    // an unmappable child also falls through to onComplete below.
                    snapshot.children.firstOrNull()?.run {
                        val message = RawUserMessage.map(key, value as? Map<*, *>)
                        message?.let { emitter.onSuccess(it) }
                    } ?: let {
                        emitter.onComplete()
                    }
                }
            }

            // limitToLast(1) after ordering by createdAt makes the snapshot hold at most one
            // child, the most recent one.
            database.getReference(channelInfo.dbPath.messages).orderByChild("createdAt").limitToLast(1).run {
                addValueEventListener(listener)
            }

            emitter.setCancellable(Cancellable {
                database.getReference(channelInfo.dbPath.messages).removeEventListener(listener)
            })
        })
    }

    /**
     * Returns up to count messages older than latestMessage, or the newest count messages when
     * latestMessage is null.
     */
    private fun getPreviousRawMessages(count: Int, latestMessage: DirectMessage?): Single<List<RawUserMessage>> {
        return Single.create(SingleOnSubscribe<List<RawUserMessage>> { emitter ->
            val listener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    emitter.onError(error.toException())
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    val messages = snapshot.children.mapNotNull {
                        RawUserMessage.map(it.key, it.value as? Map<*, *>)
                    }.run {
                        // subList(0, latestIndex) drops the reference message and anything after
                        // it in the list, including later entries that share its timestamp.
                        // Example: count 20, 30 children, reference at index 29 gives 29 items,
                        // then takeLast keeps the last 20. If the reference is absent, the whole
                        // list is kept.
                        latestMessage?.let { me ->
                            val latestIndex = indexOfLast { msg -> me.key == msg.key }
                            if (latestIndex != -1) subList(0, latestIndex)
                            else this
                        } ?: this
                    }.takeLast(count)

                    emitter.onSuccess(messages)
                }
            }

            // The endAt bound includes messages whose createdAt equals the reference message, and
            // so the reference itself. The query therefore fetches count + 10 children, leaving
            // slack for that message and for unmappable children so that count results can still
            // remain.
            database.getReference(channelInfo.dbPath.messages)
                .run {
                    latestMessage?.let { endAt(it.createdAt.toDouble(), "createdAt") } ?: this
                }
                .orderByChild("createdAt")
                .limitToLast(count + 10)
                .run { addValueEventListener(listener) }

            emitter.setCancellable(Cancellable {
                database.getReference(channelInfo.dbPath.messages).removeEventListener(listener)
            })
        })
    }

    /**
     * Streams every message whose createdAt is at or after afterAt, or all messages when afterAt
     * is null. Existing messages come first, followed by new ones as they are added.
     */
    private fun getRawMessages(afterAt: DirectMessage?): Flowable<RawUserMessage> {
        // Created once per call rather than per subscription, so every subscriber to the returned
        // Flowable shares these last ten emitted keys.
        val recentMessageKeys = LinkedBlockingQueue<String?>(10)

        // startAt is inclusive, so the afterAt message itself arrives again; the filter after this
        // block drops it by key. BUFFER keeps every event without limit when downstream is slow.
        return Flowable.create<RawUserMessage>(FlowableOnSubscribe<RawUserMessage> { emitter ->
            val messageListener = database
                .getReference(channelInfo.dbPath.messages)
                .startAt(afterAt?.let { it.createdAt.toDouble() } ?: 0.0, "createdAt")
                .orderByChild("createdAt")
                .run {
                    addOnChildAddedEventListener {
                        // Skips a child-added event whose key is among the last ten emitted, so a
                        // repeated callback for the same message is not emitted twice.
                        if (!recentMessageKeys.contains(it.key)) {
                            RawUserMessage.map(it.key, it.value as? Map<*, *>)
                                ?.let { rawMessage ->
                                    emitter.onNext(rawMessage)
                                    // Only non-null keys are offered, because LinkedBlockingQueue
                                    // rejects null. When the queue is full, offer returns false
                                    // and the oldest key is polled until the new key fits.
                                    it.key?.let { key ->
                                        while (!recentMessageKeys.offer(key)) {
                                            recentMessageKeys.poll()
                                        }
                                    }
                                }
                        }
                    }
                }

            emitter.setCancellable(Cancellable {
                database
                    .getReference(channelInfo.dbPath.messages)
                    .removeEventListener(messageListener)
            })
        }, BackpressureStrategy.BUFFER)
            .filter { rawMessage: RawUserMessage -> afterAt?.key != rawMessage.key }

    }

    /**
     * Emits the newest previousMessageCount existing messages, then each message added later.
     * limitToLast needs a positive limit, so 0 is raised to 1 and that single existing message is
     * skipped.
     */
    private fun getRawMessages(previousMessageCount: Int): Flowable<RawUserMessage> {
        // Without previous messages, this stays false until the first child event has been skipped
        var needSkip = previousMessageCount > 0
        // needSkip and this queue both live in the enclosing call, so all subscriptions to the
        // returned Flowable share them.
        val recentMessageKeys = LinkedBlockingQueue<String?>(10)

        return Flowable.create<RawUserMessage>(FlowableOnSubscribe<RawUserMessage> { emitter ->
            val messageListener = database
                .getReference(channelInfo.dbPath.messages)
                .orderByChild("createdAt")
                .limitToLast(previousMessageCount.coerceAtLeast(1))
                .run {
                    addOnChildAddedEventListener {
                        // With previousMessageCount 0, the first event is the current newest
                        // message: it flips needSkip and is not emitted, so only later messages
                        // pass.
                        if (!needSkip) {
                            needSkip = true
                        } else {
                            if (!recentMessageKeys.contains(it.key)) {
                                RawUserMessage.map(it.key, it.value as? Map<*, *>)
                                    ?.let { rawMessage ->
                                        emitter.onNext(rawMessage)
                                        it.key?.let { key ->
                                            while (!recentMessageKeys.offer(key)) {
                                                recentMessageKeys.poll()
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }

            emitter.setCancellable(Cancellable {
                database
                    .getReference(channelInfo.dbPath.messages)
                    .removeEventListener(messageListener)
            })
        }, BackpressureStrategy.BUFFER)

    }

    private fun updateWriteTime(): Completable {
        return service
            .updateWriteTime(channelInfo.channelId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * push() creates a child with a generated key. Firebase replaces ServerValue.TIMESTAMP with
     * the server's clock, which gives the createdAt used for all ordering here.
     */
    private fun writeNewMessage(message: String): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            database.getReference(channelInfo.dbPath.messages).push().run {
                setValue(
                    mapOf(
                        "userId" to userId,
                        "createdAt" to ServerValue.TIMESTAMP, // <- server timestamp
                        "text" to message
                    )
                )
                    .addOnSuccessListener {
                        emitter.onComplete()
                    }
                    .addOnFailureListener {
                        emitter.onError(it)
                    }
            }
        })
    }

    private fun updateUser(user: DirectMessengerUser): Completable {
        return Completable.create(CompletableOnSubscribe { emitter ->
            user.profile.id?.let {
                database.getReference(channelInfo.dbPath.participants).child(it.toLong().toString()).run {
                    // Stamping leftAt makes getParticipants leave this user out from then on. The
                    // id is converted with toLong() before it becomes the child key.
                    setValue(user.toMap() + ("leftAt" to ServerValue.TIMESTAMP))
                        .addOnSuccessListener {
                            emitter.onComplete()
                        }
                        .addOnFailureListener {
                            emitter.onError(it)
                        }
                }
            } ?: emitter.onComplete()
        })
    }

    /**
     * Checks the shared cache first, and hits the database only on a miss. Invalid or absent
     * profiles complete empty and are not cached, so the next call queries again.
     */
    private fun getUser(userId: String): Maybe<DirectMessengerUser> {
        return Maybe.create<DirectMessengerUser>(MaybeOnSubscribe { emitter ->
            cachedUsers[userId]?.let { user ->
                emitter.onSuccess(user)
            } ?: let {
                val listener = object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        emitter.onError(error.toException())
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        dataSnapshot.getValue(DirectMessengerUser::class.java)?.run {
                            if (isValid()) {
                                cachedUsers[userId] = this
                                emitter.onSuccess(this)
                            } else {
                                emitter.onComplete()
                            }
                        } ?: let {
                            emitter.onComplete()
                        }
                    }
                }

                database.getReference(channelInfo.dbPath.participants).child(userId).addValueEventListener(listener)
                emitter.setCancellable(Cancellable {
                    database.getReference(channelInfo.dbPath.participants).child(userId).removeEventListener(listener)
                })
            }
        })
    }

    /**
     * Collects the participants who have not left, as one list built from the first snapshot.
     * onComplete after that snapshot ends the Observable, so later changes do not reach toList.
     */
    fun getParticipants(includeCurrentUser: Boolean): Single<List<DirectMessengerUser>> {
        return Observable
            .create(ObservableOnSubscribe<DirectMessengerUser> { emitter ->
                val listener = object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        emitter.onError(error.toException())
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        dataSnapshot.children.forEach {
                            it.getValue(DirectMessengerUser::class.java)?.let { user ->
                                it.key?.let { id ->
                                    if (user.isValid() && user.leftAt == null) {
                                        // When includeCurrentUser is false, this channel's own
                                        // userId is excluded. Only the users that pass both checks
                                        // are cached, under their child key.
                                        if (includeCurrentUser || id != userId) {
                                            cachedUsers[id] = user
                                            emitter.onNext(user)
                                        }
                                    }
                                }
                            }
                        }
                        emitter.onComplete()
                    }
                }

                database.getReference(channelInfo.dbPath.participants).addValueEventListener(listener)
                emitter.setCancellable(Cancellable {
                    database.getReference(channelInfo.dbPath.participants).removeEventListener(listener)
                })
            })
            .toList()
    }

    /**
     * Uses getRawMessages(0), so messages that already exist are not emitted. Messages with a null
     * key, or whose sender getUser cannot resolve, are dropped. Since flatMap merges the lookups,
     * output order may differ from arrival order when senders are not cached.
     */
    fun getNewMessages(): Flowable<DirectMessage> {
        return getRawMessages(0)
            .flatMap { rawMessage ->
                rawMessage.key?.let { messageKey ->
                    getUser(rawMessage.userId).map<DirectMessage> { directUser ->
                        DirectMessage(messageKey, rawMessage.text, rawMessage.createdAt, directUser)
                    }.toFlowable()
                } ?: Flowable.empty()
            }
    }

    /**
     * Like getNewMessages, but resumes from afterAt, so the stream starts with the stored messages
     * after it.
     */
    fun getMessages(afterAt: DirectMessage?): Flowable<DirectMessage> {
        return getRawMessages(afterAt)
            .flatMap { rawMessage ->
                rawMessage.key?.let { messageKey ->
                    getUser(rawMessage.userId).map { directUser ->
                        DirectMessage(messageKey, rawMessage.text, rawMessage.createdAt, directUser)
                    }.toFlowable()
                } ?: Flowable.empty()
            }
    }

    /**
     * The result may hold fewer than count messages, because messages whose sender cannot be
     * resolved are dropped. flatMapMaybe can also reorder items whose lookups finish at different
     * times.
     */
    fun getPreviousMessages(count: Int, message: DirectMessage?): Single<List<DirectMessage>> {
        return getPreviousRawMessages(count, message)
            .flatMap { rawMessages ->
                Observable.fromIterable(rawMessages)
                    .flatMapMaybe { rawMessage ->
                        rawMessage.key?.let { messageKey ->
                            getUser(rawMessage.userId).map { directUser ->
                                DirectMessage(messageKey, rawMessage.text, rawMessage.createdAt, directUser)
                            }
                        } ?: Maybe.empty()
                    }
                    .toList()
            }
    }

    /**
     * Completes empty when there is no message, the key is null, or the sender is unknown.
     */
    fun getLatestMessage(): Maybe<DirectMessage> {
        return getLatestRawMessage()
            .flatMap { rawMessage ->
                rawMessage.key?.let { messageKey ->
                    getUser(rawMessage.userId).map { directUser ->
                        DirectMessage(messageKey, rawMessage.text, rawMessage.createdAt, directUser)
                    }
                } ?: Maybe.empty()
            }
    }

    fun updateReadTime(): Completable {
        return service
            .updateReadTime(channelInfo.channelId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * mergeArray starts the database write and the API call together. It completes once both
     * finish and fails as soon as either fails.
     */
    fun sendMessage(message: String): Completable {
        return Completable.mergeArray(
            writeNewMessage(message),
            updateWriteTime()
        )
    }

    /**
     * Marks the current user as left in participants, when their profile resolves, and deletes the
     * chat through the API at the same time. If getUser completes empty, only the deletion runs.
     */
    fun exit(): Completable {
        return Completable.mergeArray(
            getUser(userId)
                .flatMapCompletable { user ->
                    user.run {
                        updateUser(user)
                    }
                },
            service
                .deleteChat(channelInfo.channelId)
                .subscribeOn(Schedulers.io())
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectChannel

        if (userId != other.userId) return false
        if (channelInfo != other.channelInfo) return false
        // service is compared by reference while the other fields use equals. Equal channels
        // therefore share one ChatApi instance, which keeps service.hashCode() in hashCode
        // consistent with this check.
        if (service !== other.service) return false
        if (database != other.database) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + channelInfo.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + database.hashCode()
        return result
    }

    /**
     * Callers supply only the user and channel info; the implementation must provide the ChatApi
     * and FirebaseDatabase.
     */
    interface Factory {
        fun create(userId: String, channelInfo: DirectChannelInfo): DirectChannel
    }
}

package app.auth.session

import android.util.Log
import api.ApiError
import com.tortefen.network.model.ApiResponse
import app.livechat.api.ChatApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.tortefen.chat.live.model.ChannelInfo
import com.tortefen.chat.live.model.FixedMessage
import com.tortefen.chat.live.model.SystemMessage
import com.tortefen.chat.live.model.User
import com.tortefen.chat.live.model.UserMessage
import com.tortefen.chat.live.model.schema.RawFixedMessage
import com.tortefen.chat.live.model.schema.RawSystemMessage
import com.tortefen.chat.live.model.schema.RawUserMessage
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * Loads a live channel's chat history from Firebase Realtime Database. Before any reads, connect
 * must sign in with a custom token issued by the server, fetch the profanity regexes and resolve
 * the channel's database paths. Each of the three message getters reads one path once, maps the
 * raw records to models and caches the result. Later calls return that cached list without
 * touching the database.
 */
class MessageLoader(
    private val service: ChatApi,
    private val auth: FirebaseAuth,
    private val database: FirebaseDatabase
) {

    /**
     * Set by connect, and isClean reads it. Reading user or fixed messages before connect succeeds
     * therefore throws UninitializedPropertyAccessException.
     */
    private lateinit var profanityPatterns: List<Pattern>
    /**
     * Holds the users, messages, announcements and fixedMessages paths that every database read
     * below uses. It is set together with profanityPatterns.
     */
    private lateinit var databasePath: ChannelInfo.DbPath
    /**
     * Per-kind caches, where null means not loaded yet. Once a list is stored, its getter returns
     * it unchanged for the lifetime of this instance.
     */
    private var userMessages: List<UserMessage>? = null
    private var systemMessages: List<SystemMessage>? = null
    private var fixedMessage: List<FixedMessage>? = null
    // users already loaded from the database, by id
    private val usersById: MutableMap<String, User> = ConcurrentHashMap()

    /**
     * Runs the three setup requests concurrently. The zipper runs only after all three succeed, so
     * both lateinit fields are assigned together. If any request fails, the Completable errors and
     * goOnline is not called.
     */
    fun connect(liveId: String): Completable {
        // getFirebaseToken emits no value, so toSingleDefault(Unit) turns its completion into an
        // item that zip can combine.
        return Single.zip(
            getFirebaseToken().toSingleDefault(Unit),
            getProfanityPatterns(),
            getDatabaseSingleTokenPath(liveId),
            Function3 { _, profanityPatterns: List<Pattern>, dbPath: ChannelInfo.DbPath ->
                this.profanityPatterns = profanityPatterns
                this.databasePath = dbPath
            })
            .toCompletable()
            .doOnComplete { database.goOnline() }
    }

    /**
     * Fetches a custom token on the io scheduler, then signs in with it. A failed request or a
     * failed sign-in reaches connect as an error.
     */
    private fun getFirebaseToken(): Completable {
        return service
            .fetchFirebaseToken()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { signInToFirebase(it.data) }
    }

    /**
     * Compiles one Pattern per string, in response order, on the computation scheduler. An invalid
     * regex throws PatternSyntaxException, which fails the Single and so fails connect. An empty
     * list yields no patterns, and isClean then passes every text.
     */
    private fun getProfanityPatterns(): Single<List<Pattern>> {
        return service
            .fetchProfanities()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .flatMapObservable(ProfanityWordsFlattener)
            .map(PatternCompiler)
            .toList()
    }

    /**
     * Joins the channel through the API and keeps only the database paths from the response.
     */
    private fun getDatabaseSingleTokenPath(liveId: String): Single<ChannelInfo.DbPath> {
        return service
            .joinChannel(liveId)
            .subscribeOn(Schedulers.io())
            .map(DbPathMapper)
    }

    /**
     * Takes this database instance offline; a later connect brings it back online.
     */
    fun disconnect() {
        database.goOffline()
    }

    /**
     * Pairs each raw message with its author through loadUser. A message whose author cannot be
     * loaded gives an empty Maybe and is dropped from the list. flatMap merges results as lookups
     * finish, so the list order can differ from the createdAt order of the query.
     */
    fun getUserMessages(): Single<List<UserMessage>> {
        return (userMessages?.let { Single.just(it) } ?: allRawUserMessages
            .flatMap { msg -> loadUser(msg.userId).map(UserMessageMapper(msg)).toFlowable() }
            .toList()
            .doOnSuccess { userMessages = it })
    }

    /**
     * Announcements need no author lookup, so each raw record passing ValidSystemMessageFilter
     * maps to exactly one SystemMessage.
     */
    fun getSystemMessages(): Single<List<SystemMessage>> {
        return systemMessages?.let { Single.just(it) } ?: allRawSystemMessages
            .map(SystemMessageMapper)
            .toList()
            .doOnSuccess { systemMessages = it }
    }

    /**
     * A fixed entry with a nested message needs that message's author. An entry without a message
     * becomes a FixedMessage holding only its createdAt.
     */
    fun getFixedMessages(): Single<List<FixedMessage>> {
        return fixedMessage?.let { Single.just(it) } ?: allRawFixedMessages
            .flatMap {
                // If the author lookup comes back empty, this entry produces nothing and is left
                // out of the list.
                it.message?.let { rawMsg ->
                    loadUser(rawMsg.userId)
                        .map(FixedMessageMapper(it))
                        .toFlowable()
                } ?: Flowable.just(FixedMessage(it.createdAt))
            }
            .toList()
            .doOnSuccess { fixedMessage = it }
    }

    /**
     * Answers from usersById when the id is cached, otherwise reads users/<userId>. A cancelled
     * read, a missing or unparsable value, or an invalid user all complete empty rather than
     * erroring, so callers just skip that message.
     */
    private fun loadUser(userId: String): Maybe<User> {
        return Maybe.create<User> { emitter ->
            usersById[userId]?.let { emitter.onSuccess(it) } ?: run {
                val listener = object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                        emitter.onComplete()
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        dataSnapshot.getValue(User::class.java)?.let {
                            if (it.isValid()) {
                                // Only valid users are cached; an invalid one is fetched again on
                                // the next lookup.
                                usersById[userId] = it
                                emitter.onSuccess(it)
                            } else {
                                emitter.onComplete()
                            }
                        } ?: emitter.onComplete()
                    }
                }

                database.getReference(databasePath.users).child(userId).addValueEventListener(listener)
                // After the Maybe emits or completes, its emitter disposes and runs this
                // cancellable. The listener is therefore removed after the first callback.
                emitter.setCancellable { database.getReference(databasePath.users).child(userId).removeEventListener(listener) }
            }
        }.subscribeOn(Schedulers.io())
    }

    //
    // helpers -------------------------------------------------------
    //

    private object PatternCompiler : Function<String, Pattern> {
        override fun apply(regexp: String): Pattern {
            return Pattern.compile(regexp)
        }
    }

    private object ProfanityWordsFlattener : Function<ApiResponse<List<String>>, ObservableSource<out String>> {
        override fun apply(it: ApiResponse<List<String>>): ObservableSource<String> {
            // Emits each word of the response as its own item so that each can be compiled
            // separately.
            return Observable.fromIterable(it.data)
        }
    }

    private object DbPathMapper : Function<ApiResponse<ChannelInfo>, ChannelInfo.DbPath> {
        override fun apply(it: ApiResponse<ChannelInfo>): ChannelInfo.DbPath {
            return it.data.dbPath
        }
    }

    private class UserMessageMapper(private val msg: RawUserMessage) : Function<User, UserMessage> {
        override fun apply(user: User): UserMessage {
            // Text and createdAt come from the raw message captured at construction; one mapper is
            // created per message.
            return UserMessage(msg.text, msg.createdAt, user)
        }
    }

    private object SystemMessageMapper : Function<RawSystemMessage, SystemMessage> {
        override fun apply(it: RawSystemMessage): SystemMessage {
            // The non-null assertions mean a record lacking text or createdAt throws
            // NullPointerException. That fails the whole list, not just this record.
            return SystemMessage(it.text!!, it.createdAt!!, it.pictureId)
        }
    }

    private class FixedMessageMapper(private val rawMsg: RawFixedMessage) : Function<User, FixedMessage> {
        override fun apply(user: User): FixedMessage {
            // Reached only for entries whose message was non-null in getFixedMessages, so the
            // assertion holds on that path.
            val message = UserMessage(
                text = rawMsg.message!!.text,
                createdAt = rawMsg.message.createdAt,
                user = user)

            // The outer createdAt belongs to the fixed entry and the inner one to the message
            // itself.
            return FixedMessage(rawMsg.createdAt, message)
        }
    }

    // true when none of the profanity patterns matches the text
    private fun isClean(s: String): Boolean {
        // find() searches anywhere in the text, so a partial match rejects the whole text. For
        // example, the pattern ab rejects the text xaby.
        return profanityPatterns.none { it.matcher(s)?.find() == true }
    }

    private object ValidSystemMessageFilter : Predicate<RawSystemMessage> {
        override fun test(it: RawSystemMessage): Boolean {
            return it.isValid
        }
    }

    private object NonBlankUserMessageFilter : Predicate<RawUserMessage> {
        override fun test(it: RawUserMessage): Boolean {
            // Drops empty or whitespace-only texts before the profanity check runs.
            return !it.text.isBlank()
        }
    }

    /**
     * Emits every child of one snapshot that RawUserMessage.map turns into a record, then
     * completes. A cancelled read completes without emitting anything.
     */
    private class UserMessageListener(private val emitter: FlowableEmitter<RawUserMessage>) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            emitter.onComplete()
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            snapshot.children.forEach {
                // The child key is passed with its value. A value that is not a map reaches map as
                // null.
                RawUserMessage.map(it.key, it.value as? Map<String, Any?>)?.let {
                    emitter.onNext(it)
                }
            }

            // Completing here ends the Flowable after the first snapshot, which lets toList in the
            // getters finish. The completion also disposes the emitter, which removes the
            // listener.
            emitter.onComplete()
        }
    }

    /**
     * Follows the same one-snapshot pattern, but deserializes each child straight into
     * RawSystemMessage and skips children that come back null.
     */
    private class SystemMessageListener(private val emitter: FlowableEmitter<RawSystemMessage>) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            emitter.onComplete()
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            snapshot.children.forEach {
                it.getValue(RawSystemMessage::class.java)?.let {
                    emitter.onNext(it)
                }
            }

            emitter.onComplete()
        }
    }

    /**
     * Follows the same pattern for fixed entries, passing only the child value to
     * RawFixedMessage.map, not its key.
     */
    private class FixedMessageListener(private val emitter: FlowableEmitter<RawFixedMessage>) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            emitter.onComplete()
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            snapshot.children.forEach {
                RawFixedMessage.map(it.value as? Map<String, Any?>)?.let {
                    emitter.onNext(it)
                }
            }

            emitter.onComplete()
        }
    }

    /**
     * Success requires both a successful task and a non-blank uid. Anything else fails the
     * Completable with an ApiError that wraps the task's exception.
     */
    private class AuthCompleteListener(private val emitter: CompletableEmitter) : OnCompleteListener<AuthResult> {
        override fun onComplete(it: Task<AuthResult>) {
            if (it.isSuccessful && !it.result?.user?.uid.isNullOrBlank()) {
                Log.d("MessageLoader", "Firebase authentication succeeded")
                emitter.onComplete()
            } else {
                emitter.onError(ApiError("Error on firebase authentication", it.exception))
            }
        }
    }

    /**
     * A new Flowable is built on every access. It registers a fresh listener on subscription, and
     * BUFFER holds the whole snapshot's items until the downstream consumes them.
     */
    private val allRawUserMessages: Flowable<RawUserMessage>
        get() {
            return Flowable
                .create<RawUserMessage>({ e ->
                    val listener = UserMessageListener(e)
                    // orderByChild returns the snapshot's children sorted by createdAt, so
                    // messages are emitted in that order.
                    database.getReference(databasePath.messages).orderByChild("createdAt").addValueEventListener(listener)
                    e.setCancellable { database.getReference(databasePath.messages).removeEventListener(listener) }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter(NonBlankUserMessageFilter)
                .filter { isClean(it.text) }
        }

    /**
     * Works like allRawUserMessages but reads the announcements path. It keeps only records whose
     * isValid holds and applies no profanity filter.
     */
    private val allRawSystemMessages: Flowable<RawSystemMessage>
        get() {
            return Flowable
                .create<RawSystemMessage>({ e ->
                    val listener = SystemMessageListener(e)
                    database.getReference(databasePath.announcements).orderByChild("createdAt").addValueEventListener(listener)
                    e.setCancellable { database.getReference(databasePath.announcements).removeEventListener(listener) }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter(ValidSystemMessageFilter)
        }

    /**
     * Checks only the nested message text against the profanity patterns. An entry without a
     * message is checked as empty text.
     */
    private val allRawFixedMessages: Flowable<RawFixedMessage>
        get() {
            return Flowable
                .create<RawFixedMessage>({ e ->
                    val listener = FixedMessageListener(e)
                    database.getReference(databasePath.fixedMessages).orderByChild("createdAt").addValueEventListener(listener)
                    e.setCancellable { database.getReference(databasePath.fixedMessages).removeEventListener(listener) }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter { isClean(it.message?.text ?: "") }
        }

    private fun signInToFirebase(token: String): Completable {
        // Sign-in starts on subscription, and AuthCompleteListener reports the outcome.
        return Completable.create { emitter ->
            auth.signInWithCustomToken(token).addOnCompleteListener(AuthCompleteListener(emitter))
        }
    }

    companion object
}

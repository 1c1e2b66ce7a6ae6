/*
 * Manages a live-chat session. connect runs Firebase custom-token sign-in and the profanity-list
 * download in parallel. It caches the user id and the compiled patterns in replaying subjects,
 * then puts the database online. joinChannel zips those cached values with the server's channel
 * info to build a Channel, so it waits until connect has pushed both values. disconnect only takes
 * the database offline.
 */
package app.auth.session

import android.util.Log
import api.ApiError
import app.livechat.api.ChatApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.chat.live.model.Channel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.regex.Pattern

class LiveChatMessenger(
        private val service: ChatApi,
        private val auth: FirebaseAuth,
        private val database: FirebaseDatabase
) {
    /**
     * Behaviour subjects replay their latest value to late subscribers, so joinChannel sees values
     * set by an earlier connect.
     */
    private val userId: Subject<String> = BehaviorSubject.create()
    private val profanityRegexps: Subject<List<Pattern>> = BehaviorSubject.create()

    /**
     * Both branches must succeed for completion; if either fails, the merged Completable errors
     * and goOnline is skipped.
     */
    fun connect(): Completable {
        return Completable.mergeArray(
                service.fetchFirebaseToken()
                        .flatMap { signInWithToken(it.data) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { userId.onNext(it) }
                        .ignoreElement()
                ,
                service.fetchProfanities()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .flatMapObservable(StringListFlattener)
                        .map(PatternCompiler)
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { profanityRegexps.onNext(it) }
                        .ignoreElement()
        ).doOnComplete {
            database.goOnline()
        }
    }

    fun disconnect() {
        database.goOffline()
    }

    /**
     * Wraps the callback-based Firebase task in a Single that emits the signed-in user's uid.
     */
    private fun signInWithToken(token: String): Single<String> = Single.create<String> { emitter ->
        auth.signInWithCustomToken(token)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        Log.d("LiveChatMessenger", "Firebase authentication succeeded")
                        val userId = it.result?.user?.uid
                        if (userId != null) {
                            emitter.onSuccess(userId)
                            return@addOnCompleteListener
                        }
                    }
                    // Reached both on task failure and on success without a uid, so the emitter
                    // always terminates.
                    emitter.onError(ApiError("Error on firebase authentication", it.exception))
                }
    }

    fun joinChannel(liveTvId: String): Single<Channel> {
        // firstOrError waits for the subject's first value and errors only if the subject
        // completes first, which this class never makes it do.
        val userId = userId.firstOrError()
        val profanityRegexps = profanityRegexps.firstOrError()
        val channelInfo = service.joinChannel(liveTvId)
                .subscribeOn(Schedulers.io())
                .map(ChannelInfoExtractor)
        return Singles.zip(userId, profanityRegexps, channelInfo) { id, regexps, info ->
            Channel(database, service, id, regexps, info)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(JoinSuccessLogger)
                .doOnError(JoinErrorLogger)
    }

    companion object
}

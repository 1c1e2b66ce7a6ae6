/*
 * Obtains direct-message channels through the chat API and Firebase. Each flow gets channel info
 * from the server, signs into Firebase Auth with the custom token in that response, and builds
 * DirectChannel objects from the resulting Firebase user id with the injected factory. Channel
 * overviews also pass through ChannelOverviewsMapper. Work is subscribed on the io scheduler, and
 * nothing runs until a returned Single is subscribed. goOnline and goOffline only toggle the
 * database connection.
 */
package directmessage

import api.ApiResponseWithToken
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.network.ChatApi
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.chat.dm.network.Receivers
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class DirectMessenger(
        private val service: ChatApi,
        private val auth: FirebaseAuth,
        private val database: FirebaseDatabase,
        private val directChannelFactory: DirectChannel.Factory
) {

    // Emits the Firebase user id once the custom token sign-in completes.
    private fun signInFirebaseWithToken(token: String?): Single<String> {
        // Single.create defers the sign-in until subscription, so each subscriber triggers its own
        // sign-in.
        return Single.create(object : SingleOnSubscribe<String> {
            override fun subscribe(emitter: SingleEmitter<String>) {
                auth.signInWithCustomToken(token).addOnCompleteListener(AuthCompleteListener(emitter))
            }
        })
    }

    fun goOnline() {
        database.goOnline()
    }

    fun goOffline() {
        database.goOffline()
    }

    /**
     * Uses the caller's token directly, with no server call; the factory runs once sign-in emits a
     * user id.
     */
    fun createChannel(token: String, channelInfo: DirectChannelInfo): Single<DirectChannel> {
        return signInFirebaseWithToken(token)
                .subscribeOn(Schedulers.io())
                .map(object : Function<String, DirectChannel> {
                    override fun apply(firebaseUserId: String): DirectChannel {
                        return directChannelFactory.create(firebaseUserId, channelInfo)
                    }
                })
    }

    /**
     * This is a getter, so every read builds a fresh chain. A server error or a sign-in failure
     * ends the chain with that error.
     */
    val channelOverviews: Single<Pair<String?, List<DirectChannelOverview>>> get() {
        return service.getChannels()
                .subscribeOn(Schedulers.io())
                .flatMap(object : Function<ApiResponseWithToken<List<DirectChannelInfo>>, SingleSource<out Pair<String?, List<DirectChannelOverview>>>> {
                    override fun apply(channelsInfoWithToken: ApiResponseWithToken<List<DirectChannelInfo>>): SingleSource<out Pair<String?, List<DirectChannelOverview>>> {
                        return signInFirebaseWithToken(channelsInfoWithToken.token)
                                .map(object : Function<String, List<DirectChannel>> {
                                    override fun apply(firebaseUserId: String): List<DirectChannel> {
                                        // Builds one channel per info entry, all sharing the same
                                        // Firebase user id; an empty list gives an empty overview
                                        // list.
                                        return channelsInfoWithToken.data.map {
                                            directChannelFactory.create(firebaseUserId, it)
                                        }
                                    }
                                })
                                .flatMap(ChannelOverviewsMapper(channelsInfoWithToken))
                    }
                })
    }

    fun getOrCreateChannel(receiverIds: List<String>): Single<DirectChannel> {
        return service.getOrCreateChannel(
                Receivers(receiverIds.map(String::toInt))
        )
                .subscribeOn(Schedulers.io())
                .flatMap(object : Function<ApiResponseWithToken<DirectChannelInfo>, SingleSource<out DirectChannel>> {
                    override fun apply(channelInfoWithToken: ApiResponseWithToken<DirectChannelInfo>): SingleSource<out DirectChannel> {
                        // Signs in with the token from this response, not with one passed by the
                        // caller.
                        return signInFirebaseWithToken(channelInfoWithToken.token)
                                .map(object : Function<String, DirectChannel> {
                                    override fun apply(firebaseUserId: String): DirectChannel {
                                        return directChannelFactory.create(firebaseUserId, channelInfoWithToken.data)
                                    }
                                })
                    }
                })
    }

    companion object
}

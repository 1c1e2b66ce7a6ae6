package directmessage

import api.ApiResponseWithToken
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.tortefen.chat.dm.model.DirectChannel
import com.tortefen.chat.dm.model.DirectChannelOverview
import com.tortefen.chat.dm.network.ChatApi
import com.tortefen.chat.dm.network.DirectChannelInfo
import com.tortefen.chat.dm.network.ReceiversBody
import e.b.b0
import e.b.c0
import e.b.g0.k_2
import e.b.y
import e.b.z

/**
 * Fetches channel data from the chat API, signs in to Firebase with the token in that response,
 * then builds channels for the signed-in user.
 */
class DirectMessenger(
        private val service: ChatApi,
        private val auth: FirebaseAuth,
        private val database: FirebaseDatabase,
        private val directChannelFactory: DirectChannel.Factory
) {

    // Emits the Firebase user id once the custom token sign-in completes.
    private fun signInFirebaseWithToken(token: String?): y<String> {
        return y.h(object : b0<String> {
            override fun subscribe(emitter: z<String>) {
                // AuthCompleteListener reports the result to the emitter; a null token is passed
                // through unchanged.
                auth.signInWithCustomToken(token).addOnCompleteListener(AuthCompleteListener(emitter))
            }
        })
    }

    fun goOnline() {
        database.h()
    }

    fun goOffline() {
        database.g()
    }

    /**
     * Sign-in must finish first because the factory needs the Firebase user id.
     */
    fun createChannel(token: String, channelInfo: DirectChannelInfo): y<DirectChannel> {
        return signInFirebaseWithToken(token)
                .G(e.b.n0.a.b())
                .v(object : k_2<String, DirectChannel> {
                    override fun apply(firebaseUserId: String): DirectChannel {
                        return directChannelFactory.create(firebaseUserId, channelInfo)
                    }
                })
    }

    fun getChannelOverviews(): y<Pair<String?, List<DirectChannelOverview>>> {
        return service.getChannels()
                .G(e.b.n0.a.b())
                .o(object : k_2<ApiResponseWithToken<List<DirectChannelInfo>>, c0<out Pair<String?, List<DirectChannelOverview>>>> {
                    override fun apply(channelsInfoWithToken: ApiResponseWithToken<List<DirectChannelInfo>>): c0<out Pair<String?, List<DirectChannelOverview>>> {
                        // Each response's own token is used, and one sign-in serves every channel
                        // in the list.
                        return signInFirebaseWithToken(channelsInfoWithToken.token)
                                .v(object : k_2<String, List<DirectChannel>> {
                                    override fun apply(firebaseUserId: String): List<DirectChannel> {
                                        return channelsInfoWithToken.data.map {
                                            directChannelFactory.create(firebaseUserId, it)
                                        }
                                    }
                                })
                                .o(ChannelOverviewsMapper(channelsInfoWithToken))
                    }
                })
    }

    fun getOrCreateChannel(receiverIds: List<String>): y<DirectChannel> {
        return service.getOrCreateChannel(
                ReceiversBody(receiverIds.map(String::toInt))
        )
                .G(e.b.n0.a.b())
                .o(object : k_2<ApiResponseWithToken<DirectChannelInfo>, c0<out DirectChannel>> {
                    override fun apply(channelInfoWithToken: ApiResponseWithToken<DirectChannelInfo>): c0<out DirectChannel> {
                        return signInFirebaseWithToken(channelInfoWithToken.token)
                                .v(object : k_2<String, DirectChannel> {
                                    override fun apply(firebaseUserId: String): DirectChannel {
                                        return directChannelFactory.create(firebaseUserId, channelInfoWithToken.data)
                                    }
                                })
                    }
                })
    }

    companion object
}

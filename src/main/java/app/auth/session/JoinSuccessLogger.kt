/*
 * Logs a fixed debug line on a successful channel join, without reading the channel.
 */
package app.auth.session

import android.util.Log
import com.tortefen.chat.live.model.Channel
import io.reactivex.functions.Consumer

internal object JoinSuccessLogger: Consumer<Channel> {
    override fun accept(t: Channel) {
        Log.d("LiveChatMessenger", "Join Succeeded")
    }
}

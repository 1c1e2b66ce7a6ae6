/*
 * Logs a fixed debug message for a join error, ignoring the throwable.
 */
package app.auth.session

import android.util.Log
import io.reactivex.functions.Consumer

internal object JoinErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.d("LiveChatMessenger", "Join Failed")
    }
}

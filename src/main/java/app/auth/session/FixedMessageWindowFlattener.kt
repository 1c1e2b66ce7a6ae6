/*
 * Emits each fixed message of a sorted list in order, so filtering and toList in
 * getFixedMessagesFrom keep that order.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object FixedMessageWindowFlattener : Function<List<FixedMessage>, ObservableSource<out FixedMessage>> {
  override fun apply(it: List<FixedMessage>): ObservableSource<out FixedMessage> {
    return Observable.fromIterable(it)
  }
}

/*
 * Emits each fixed message of a sorted list in order, so takeLast can pick the newest one at or
 * before a time.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object LatestFixedMessageFlattener : Function<List<FixedMessage>, ObservableSource<out FixedMessage>> {
  override fun apply(it: List<FixedMessage>): ObservableSource<out FixedMessage> {
    return Observable.fromIterable(it)
  }
}

/*
 * Turns each emitted list of fixed messages into an Observable that emits its elements in list
 * order, for flatMapObservable.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object AllFixedMessageFlattener : Function<List<FixedMessage>, ObservableSource<out FixedMessage>> {
  override fun apply(it: List<FixedMessage>): ObservableSource<out FixedMessage> {
    return Observable.fromIterable(it)
  }
}

/*
 * Emits each message of a sorted list in order, so takeLast keeps the final count messages up to a
 * time.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object WindowMessageFlattener : Function<List<Message>, ObservableSource<out Message>> {
  override fun apply(it: List<Message>): ObservableSource<out Message> {
    return Observable.fromIterable(it)
  }
}

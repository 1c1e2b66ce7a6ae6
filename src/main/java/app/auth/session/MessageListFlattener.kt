/*
 * Emits each message of an already sorted list in order, so the later filter and toList preserve
 * it.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object MessageListFlattener : Function<List<Message>, ObservableSource<out Message>> {
  override fun apply(it: List<Message>): ObservableSource<out Message> {
    return Observable.fromIterable(it)
  }
}

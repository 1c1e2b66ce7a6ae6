/*
 * Emits each system message from a list as a Message, widening the element type so it can be
 * merged with user messages.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import com.tortefen.chat.live.model.SystemMessage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object SystemMessageListFlattener : Function<List<SystemMessage>, ObservableSource<out Message>> {
  override fun apply(it: List<SystemMessage>): ObservableSource<out Message> {
    return Observable.fromIterable(it)
  }
}

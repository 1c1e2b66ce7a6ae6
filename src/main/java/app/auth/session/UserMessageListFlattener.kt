/*
 * Emits each user message from a list as a Message, widening the element type so it can be merged
 * with system messages.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import com.tortefen.chat.live.model.UserMessage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object UserMessageListFlattener : Function<List<UserMessage>, ObservableSource<out Message>> {
  override fun apply(it: List<UserMessage>): ObservableSource<out Message> {
    return Observable.fromIterable(it)
  }
}

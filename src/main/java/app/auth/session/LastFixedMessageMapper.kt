/*
 * Returns the final element. Kotlin's last() throws NoSuchElementException on an empty list, so
 * empty lists are filtered out before this.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.functions.Function

internal object LastFixedMessageMapper : Function<List<FixedMessage>, FixedMessage> {
  override fun apply(it: List<FixedMessage>): FixedMessage {
    return it.last()
  }
}

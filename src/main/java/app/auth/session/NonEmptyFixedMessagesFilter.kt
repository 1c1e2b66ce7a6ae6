/*
 * Passes only lists with at least one element, which protects LastFixedMessageMapper from empty
 * input.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.functions.Predicate

internal object NonEmptyFixedMessagesFilter : Predicate<List<FixedMessage>> {
  override fun test(it: List<FixedMessage>): Boolean = !it.isEmpty()
}

/*
 * Keeps fixed messages created strictly after the given time, so a message exactly at timeMs is
 * rejected.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.functions.Predicate

internal class FixedMessageAfterPredicate(private val timeMs: Long) : Predicate<FixedMessage> {
  override fun test(it: FixedMessage): Boolean {
    return it.createdAt > timeMs
  }
}

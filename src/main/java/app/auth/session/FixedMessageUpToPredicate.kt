/*
 * Keeps fixed messages created at or before the given time, the complement of
 * FixedMessageAfterPredicate.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.functions.Predicate

internal class FixedMessageUpToPredicate(private val timeMs: Long) : Predicate<FixedMessage> {
  override fun test(it: FixedMessage): Boolean {
    return it.createdAt <= timeMs
  }
}

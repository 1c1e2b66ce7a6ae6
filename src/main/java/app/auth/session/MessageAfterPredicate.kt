/*
 * Keeps messages created strictly after the given time; equal createdAt is excluded.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import io.reactivex.functions.Predicate

internal class MessageAfterPredicate(private val timeMs: Long) : Predicate<Message> {
  override fun test(it: Message): Boolean {
    return it.createdAt > timeMs
  }
}

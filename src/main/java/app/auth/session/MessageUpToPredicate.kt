/*
 * Keeps messages whose createdAt is at or before the given time, with equal times included.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import io.reactivex.functions.Predicate

internal class MessageUpToPredicate(private val timeMs: Long) : Predicate<Message> {
  override fun test(it: Message): Boolean {
    return it.createdAt <= timeMs
  }
}

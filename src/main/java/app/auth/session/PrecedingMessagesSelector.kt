/*
 * Finds the message's first index by equals and returns up to count elements before it. For
 * example, index 5 with count 3 gives indices 2 to 4.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import io.reactivex.functions.Function

internal class PrecedingMessagesSelector(private val message: Message, private val count: Int) : Function<List<Message>, List<Message>> {
  override fun apply(it: List<Message>): List<Message> {
    val index = it.indexOf(message)
    if (index < 0) {
        return emptyList()
    }
    return it.subList(0, index).takeLast(count)
  }
}

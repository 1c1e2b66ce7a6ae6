/*
 * Sorts messages ascending by createdAt with direct comparisons; equal timestamps compare as 0.
 */
package app.auth.session

import com.tortefen.chat.live.model.Message
import java.util.Comparator

internal object MessageTimeComparator : Comparator<Message> {
  override fun compare(o1: Message, o2: Message): Int {
    return when {
      o1.createdAt < o2.createdAt -> -1
      o1.createdAt > o2.createdAt -> 1
      else -> 0
    }
  }
}

/*
 * Orders fixed messages ascending by createdAt, comparing directly so no Long subtraction can
 * overflow; equal times return 0.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import java.util.Comparator

internal object FixedMessageTimeComparator : Comparator<FixedMessage> {
  override fun compare(o1: FixedMessage, o2: FixedMessage): Int {
    if (o1.createdAt < o2.createdAt) return -1
    if (o1.createdAt > o2.createdAt) return 1
    return 0
  }
}

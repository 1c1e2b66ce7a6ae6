/*
 * Maps only NoSuchElementException, as raised by firstOrError on an empty stream, to a
 * FixedMessage built from 0L. Every other error passes through unchanged as Single.error.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.NoSuchElementException

// fallback if there is no fixed messages before current timestamp
internal object FixedMessageErrorFallback : Function<Throwable, SingleSource<out FixedMessage>> {
  override fun apply(throwable: Throwable): SingleSource<out FixedMessage> {
    if (throwable is NoSuchElementException) {
      return Single.just(FixedMessage(0L))
    }
    return Single.error(throwable)
  }
}

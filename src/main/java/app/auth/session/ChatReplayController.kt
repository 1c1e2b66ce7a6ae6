/*
 * Replays recorded chat against a video clock. connect loads all fixed and ordinary messages
 * sorted by createdAt. Each seekTo then pushes an absolute time, which moves every pending message
 * at or before that time onto the public streams. The pending lists are volatile fields that are
 * replaced whole and are shared by the timeline subscriptions, loadWindow and connect. Timeline
 * subscriptions exist only while the controller is active; loadWindow clears them first and
 * subscribes again when its Single finishes.
 */
package app.auth.session

import com.tortefen.chat.live.model.FixedMessage
import com.tortefen.chat.live.model.Message
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class ChatReplayController(private val loader: MessageLoader) {

  /**
   * Wrapped with toSerialized so that concurrent seekTo callers deliver batches one at a time; a
   * tick that releases nothing still emits an empty list here.
   */
  private val messagesSubject = PublishSubject.create<List<Message>>().toSerialized()
  private val fixedMessagesSubject = PublishSubject.create<FixedMessage>().toSerialized()
  /**
   * Carries absolute times from seekTo, and both timeline subscriptions listen to it.
   */
  private val videoTimeSubject = PublishSubject.create<Long>()
  /**
   * Holds only the timeline subscriptions, so subscribeTimeline reads a non-zero size as "already
   * subscribed".
   */
  private val disposables = CompositeDisposable()

  /**
   * Messages not yet released, sorted by createdAt; each tick replaces this list with the
   * remainder that is still unreleased.
   */
  @Volatile
  private var messages: List<Message> = emptyList()
  @Volatile
  private var fixedMessages: List<FixedMessage> = emptyList()

  /**
   * Absolute time is startTimeMs + position + timeOffsetMs. For example, start 1000, offset 200
   * and position 500 give 1700.
   */
  @Volatile
  private var startTimeMs = 0L
  @Volatile
  private var timeOffsetMs = 0L
  /**
   * Gates subscribeTimeline. isActive reads it without a lock, and setActive writes it under the
   * object lock.
   */
  @Volatile
  private var active = false

  private fun clearSubscriptions() {
    // clear disposes the subscriptions but keeps the container usable, so subscribeTimeline can
    // add new ones later.
    disposables.clear()
  }

  @Synchronized
  private fun subscribeTimeline() {
    // Skips when inactive or already subscribed, so repeated calls from connect, loadWindow and
    // setActive never double-subscribe.
    if (!active || disposables.size() != 0) return

    // Splits the pending messages at the tick: createdAt <= time is released and the rest stays
    // pending. For example, pending times 100, 200 and 300 at time 200 release 100 and 200 and
    // keep 300.
    disposables += videoTimeSubject
        .map { currTimeMs ->
          val filtered = ArrayList<Message>()
          for (m in messages) {
            if (currTimeMs >= m.createdAt) {
              filtered.add(m)
            }
          }
          val rest = ArrayList<Message>()
          for (m in messages) {
            if (currTimeMs < m.createdAt) {
              rest.add(m)
            }
          }
          // Only the remainder is kept, so a later seek to an earlier time releases nothing;
          // messages come back only through loadWindow or connect.
          messages = rest

          filtered
        }
        .subscribeBy(onNext = { messagesSubject.onNext(it) })

    // Same split for fixed messages. Only the last one released, which is the newest because the
    // list is sorted, is forwarded, and a tick that releases none emits nothing.
    disposables += videoTimeSubject
        .map { currTimeMs ->
          val filtered = ArrayList<FixedMessage>()
          for (fm in fixedMessages) {
            if (currTimeMs >= fm.createdAt) {
              filtered.add(fm)
            }
          }

          val rest = ArrayList<FixedMessage>()
          for (fm in fixedMessages) {
            if (currTimeMs < fm.createdAt) {
              rest.add(fm)
            }
          }
          fixedMessages = rest

          filtered
        }
        .filter(NonEmptyFixedMessagesFilter)
        .map(LastFixedMessageMapper)
        .subscribeBy(onNext = { fixedMessagesSubject.onNext(it) })
  }

  /**
   * Loads the fixed messages and returns them as one list sorted ascending by createdAt; the sort
   * runs on the computation scheduler.
   */
  private fun getAllFixedMessages2(): Single<List<FixedMessage>> {
    return loader.getFixedMessages()
        .flatMapObservable(AllFixedMessageFlattener)
        .observeOn(Schedulers.computation())
        .toSortedList(FixedMessageTimeComparator)
  }

  /**
   * Merges user and system messages, which may arrive interleaved in any order, so the ordering
   * comes only from the sort by createdAt.
   */
  private fun getAllMessages2(): Single<List<Message>> {
    return Observable.merge(
        loader.getUserMessages().flatMapObservable(UserMessageListFlattener),
        loader.getSystemMessages().flatMapObservable(SystemMessageListFlattener)
    )
        .observeOn(Schedulers.computation())
        .toSortedList(MessageTimeComparator)
  }

  /**
   * Fixed messages created strictly after timeMs, in ascending order; loadWindow installs these as
   * the pending list.
   */
  private fun getFixedMessagesFrom(timeMs: Long): Single<List<FixedMessage>> {
    return getAllFixedMessages2()
        .flatMapObservable(FixedMessageWindowFlattener)
        .filter(FixedMessageAfterPredicate(timeMs))
        .toList()
  }

  /**
   * Messages created strictly after timeMs; loadWindow installs these as the pending list.
   */
  private fun getMessagesFrom(timeMs: Long): Single<List<Message>> {
    return getAllMessages2()
        .flatMapObservable(MessageListFlattener)
        .filter(MessageAfterPredicate(timeMs))
        .toList()
  }

  /**
   * Picks the newest fixed message at or before timeMs. When none qualifies, firstOrError raises
   * NoSuchElementException, which FixedMessageErrorFallback replaces.
   */
  private fun getLatestFixedMessage(timeMs: Long): Single<FixedMessage> {
    return getAllFixedMessages2()
        .flatMapObservable(LatestFixedMessageFlattener)
        .filter(FixedMessageUpToPredicate(timeMs))
        .takeLast(1)
        .firstOrError()
        .onErrorResumeNext(FixedMessageErrorFallback)
  }

  /**
   * Returns the last count messages with createdAt <= timeMs. Together with getMessagesFrom, this
   * splits the list at timeMs with no overlap.
   */
  private fun getPrecedingMessages(timeMs: Long, count: Int): Single<List<Message>> {
    return getAllMessages2()
        .flatMapObservable(WindowMessageFlattener)
        .filter(MessageUpToPredicate(timeMs))
        .takeLast(count)
        .toList()
  }

  // returns the latest fixed message at the given time and up to [count] messages before it
  fun loadWindow(relativeMs: Long, count: Int): Single<Pair<FixedMessage, List<Message>>> {
    // Cleared first so that ticks arriving during the load cannot release messages from the stale
    // pending lists.
    clearSubscriptions()

    // The same mapping as seekTo: start 1000, relative 500 and offset 200 give 1700.
    val timeMs = startTimeMs + relativeMs + timeOffsetMs
    // zip runs the four loads; if any fails, the whole Single fails and the pending lists are left
    // unchanged.
    return Single.zip(
        getLatestFixedMessage(timeMs),
        getFixedMessagesFrom(timeMs),
        getPrecedingMessages(timeMs, count),
        getMessagesFrom(timeMs),
        Function4 { fixedMessage: FixedMessage, nextFixedMessages: List<FixedMessage>, preMessages: List<Message>, nextMessages: List<Message> ->
          messages = nextMessages
          // The pending lists now begin just after timeMs, so the next tick releases only messages
          // newer than the window.
          fixedMessages = nextFixedMessages
          fixedMessage to preMessages
        }
    ).doOnSuccess(Consumer {
      // Subscribes again on success or failure, restoring the timeline that was cleared above.
      if (isActive()) {
        subscribeTimeline()
      }
    }).doOnError {
      if (isActive()) {
        subscribeTimeline()
      }
    }
  }

  @Synchronized
  fun setActive(active: Boolean) {
    // A repeated value returns early, leaving the subscriptions untouched.
    if (active == this.active) return
    this.active = active
    if (active) {
      subscribeTimeline()
    } else {
      clearSubscriptions()
    }
  }

  fun seekTo(positionMs: Long) {
    // Emits synchronously on the caller's thread; when no timeline subscription exists, the tick
    // is dropped.
    videoTimeSubject.onNext(startTimeMs + positionMs + timeOffsetMs)
  }

  fun getFixedMessageStream(): Flowable<FixedMessage> {
    // BUFFER keeps every item for slow subscribers. Items emitted before a subscriber attaches are
    // not replayed, because the source is a PublishSubject.
    return fixedMessagesSubject.toFlowable(BackpressureStrategy.BUFFER)
  }

  fun getMessageStream(): Flowable<List<Message>> {
    return messagesSubject.toFlowable(BackpressureStrategy.BUFFER)
  }

  fun isActive(): Boolean {
    return active
  }

  fun getMessagesBefore(message: Message, count: Int = 20): Single<List<Message>> {
    // Sorts a freshly loaded full list and returns up to count messages that precede the given
    // one, or an empty list if it is absent.
    return getAllMessages2().map(PrecedingMessagesSelector(message, count))
  }

  fun connect(liveId: String, startMs: Long = 0, offsetMs: Long = 0): Completable {
    // toSingleDefault turns completion into a value, so both full lists load only after the
    // connection completes.
    return loader.connect(liveId)
        .toSingleDefault(Unit)
        .flatMap { getAllFixedMessages2().zipWith(getAllMessages2()) }
        .doOnSuccess { (fixedMessages, messages) ->
          startTimeMs = startMs
          timeOffsetMs = offsetMs

          this.fixedMessages = fixedMessages
          this.messages = messages

          if (isActive()) {
            subscribeTimeline()
          }
        }
        .ignoreElement()
  }

  fun release() {
    // The timeline is disposed before disconnecting so that no further ticks release messages.
    clearSubscriptions()
    loader.disconnect()

    // Completing the subjects ends both public streams; any later onNext calls are ignored.
    messagesSubject.onComplete()
    fixedMessagesSubject.onComplete()
  }

}

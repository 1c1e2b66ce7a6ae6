/*
 * Contract for saving and reading the time an ad was last watched.
 */
package com.tortefen.android.feature.shoppablelive

import org.joda.time.DateTime

interface AdWatchHistoryManager {
  fun recordWatchTime(watchedAt: DateTime)

  fun getLatestWatchTime(): DateTime
}

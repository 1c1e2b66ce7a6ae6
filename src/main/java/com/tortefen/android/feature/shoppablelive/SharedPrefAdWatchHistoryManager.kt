/*
 * Keeps the last ad watch time as epoch milliseconds under one key in a private SharedPreferences
 * file. Each record call overwrites the previous value.
 */
package com.tortefen.android.feature.shoppablelive

import android.content.Context
import android.content.SharedPreferences
import org.joda.time.DateTime

class SharedPrefAdWatchHistoryManager(context: Context) : AdWatchHistoryManager {
  private val preferences: SharedPreferences

  override fun getLatestWatchTime(): DateTime =
      DateTime(preferences.getLong(AD_LATEST_WATCH_TIME, 0L))

  init {
    preferences = context.getSharedPreferences(AD_WATCH_HISTORY_PREF, Context.MODE_PRIVATE)
  }

  override fun recordWatchTime(watchedAt: DateTime) {
    // apply() writes to disk in the background, but the in-memory preferences hold the new value
    // as soon as it returns.
    preferences.edit().putLong(AD_LATEST_WATCH_TIME, watchedAt.millis).apply()
  }


  companion object {
    const val AD_WATCH_HISTORY_PREF = "AD_WATCH_HISTORY_PREF"
    private const val AD_LATEST_WATCH_TIME = "AD_LATEST_WATCH_TIME"
  }
}

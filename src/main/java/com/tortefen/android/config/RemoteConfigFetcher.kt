/*
 * Fetches Firebase Remote Config, activates it on success and reports the outcome through a
 * callback. The fetch runs alongside a two-second watchdog, and whichever answers first reports
 * through notifyFetched, which drops later reports. A lock made per call keeps the watchdog and
 * the completion listener from both acting on fetchCompleted. After activation, the experiment
 * group number is written as an analytics user property.
 */
package com.tortefen.android.config

import android.app.Application
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RemoteConfigFetcher(
    private val application: Application,
    private val remoteConfigManager: RemoteConfigManager
) {
    private val analytics = FirebaseAnalytics.getInstance(application)
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val fetchInProgress = AtomicBoolean(false)

    /**
     * Passes on only the first result after each fetch call; the flag set here stays true until
     * the next fetch resets it, so a later watchdog or listener result is dropped.
     */
    private fun notifyFetched(value: Boolean, onFetched: (Boolean) -> Unit) {
        if (fetchInProgress.get()) {
            return
        }
        fetchInProgress.set(true)
        onFetched(value)
    }

    private fun getCacheExpirationSeconds(): Long {
        val info = remoteConfig.info
        val settings = info.configSettings
        // With developer mode on, 0 makes every fetch go to the server; otherwise cached values up
        // to 3600 seconds old are reused.
        return if (settings.isDeveloperModeEnabled) 0 else 3600L
    }

    /*
        @param forceFetch If true, we are attempting fetch from the server rather than loading from the cache.
    */
    fun fetch(forceFetch: Boolean, onFetched: (isSuccess: Boolean) -> Unit) {
        // Reset so this call's first result can reach the caller even if an earlier fetch already
        // reported.
        fetchInProgress.set(false)
        val config = remoteConfig
        val startTime = System.currentTimeMillis()
        var fetchCompleted = false
        val fetchLock = Any()

        // watchdog task
        Completable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                synchronized(fetchLock) {
                    val info = config.info
                    // A last fetch time earlier than startTime means no fetch has finished since
                    // this call began; for example, a last fetch at 1000 ms and a start at 1500 ms
                    // give -500, so the caller gets false.
                    if (info.fetchTimeMillis - startTime < 0) {
                        fetchCompleted = true
                        notifyFetched(false, onFetched)
                    }
                }
            })

        // Passing 0 when forceFetch is set makes the cached values count as expired.
        config.fetch(if (forceFetch) 0 else getCacheExpirationSeconds())
            .addOnCompleteListener(OnCompleteListener {
                synchronized(fetchLock) {
                    if (fetchCompleted) {
                        // Update already done.
                        return@OnCompleteListener
                    }
                    if (it.isSuccessful) {
                        // After config data is successfully fetched, it must be activated before newly fetched
                        // config data is applied.
                        config.activate().addOnCompleteListener {
                            // Read once activation completes so the analytics property carries the
                            // group number of the newly fetched config.
                            analytics.setUserProperty("exp_group_num", remoteConfigManager.expGroupNum.toString())
                        }
                    }
                    notifyFetched(it.isSuccessful, onFetched)
                }
            })
    }

    companion object
}

/*
 * Builds the app-wide EventTracker and chooses, from the release phase, which analytics listeners
 * are added to it. Because the tracker is a singleton, its listener set is fixed when it is first
 * requested.
 */
package com.tortefen.android.di.component

import app.config.BuildChannel
import app.config.BuildInfo
import app.event.EventTracker
import com.tortefen.android.tracker.provider.ApiAnalyticsTracker
import com.tortefen.android.tracker.provider.AppsFlyerProvider
import com.tortefen.android.tracker.provider.BrazeProvider
import com.tortefen.android.tracker.provider.FacebookProvider
import com.tortefen.android.tracker.provider.FirebaseProvider
import com.tortefen.android.tracker.provider.LogAnalyticsTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    @JvmName("provideAnalyticsTracker") internal fun provideAnalyticsTracker(
        brazeProvider: BrazeProvider,
        appsFlyerProviderFactory: AppsFlyerProvider.Factory,
        facebookProvider: FacebookProvider,
        torteFenProvider: ApiAnalyticsTracker,
        firebaseProvider: FirebaseProvider,
        logcatProvider: LogAnalyticsTracker
    ): EventTracker {
        val providers = EventTracker()
        when (BuildInfo.getReleasePhase()) {
            BuildChannel.STABLE -> {
                providers.addListener(brazeProvider)
                // The AppsFlyer listener is created from the Braze provider's installTrackingId.
                // Dagger constructs brazeProvider before calling this method, so that value is
                // available here.
                providers.addListener(appsFlyerProviderFactory.create(brazeProvider.installTrackingId))
                providers.addListener(facebookProvider)
                providers.addListener(torteFenProvider)
                providers.addListener(firebaseProvider)
            }
            BuildChannel.RELEASE_CANDIDATE -> {
                providers.addListener(firebaseProvider)
            }
            BuildChannel.CANARY -> {
                providers.addListener(logcatProvider)
                providers.addListener(firebaseProvider)
            }
            else -> {
            }
        }
        // Release phases other than the three above get a tracker with no listeners added.
        return providers
    }
}

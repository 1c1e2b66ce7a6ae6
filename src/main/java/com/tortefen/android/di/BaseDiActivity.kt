/*
 * Base activity that injects itself with Dagger, styles the system bars, and on every resume
 * records an opened marketing push and a screen view. The push data arrives in the
 * track_market_push extra built by DeepLinks.createPendingIntent. It is tracked at most once per
 * Intent because it is removed after reading, and parse errors are swallowed. As
 * HasAndroidInjector, the activity hands its DispatchingAndroidInjector to fragments that inject
 * through AndroidSupportInjection.
 */
package com.tortefen.android.di

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import app.tracking.TrackerHolder
import com.appsflyer.AppsFlyerLib
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics2.OpenMarketingPush
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseDiActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var applicationContext: TorteFenApp

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate, which may restore fragments that then ask this
        // activity's androidInjector for their own injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        initializeSystemBar()
        AppsFlyerLib.getInstance().sendPushNotificationData(this)
    }

    override fun onResume() {
        super.onResume()
        trackingMarketingPush()
        applicationContext.trackScreenView(this::class.java.simpleName, intent.data)
    }

    private fun trackingMarketingPush() {
        intent?.getStringExtra("track_market_push")?.let { trackingData ->
            try {
                // Example: "abc,goods,42" splits into three values. An empty extra leaves no
                // values after dropLastWhile, so index 0 throws and the catch below drops the
                // event.
                val trackingValues = trackingData.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val tracking = trackingValues[0]
                val channel = if (trackingValues.size >= 3) trackingValues[2] else null
                val origin = if (trackingValues.size >= 2) trackingValues[1] else null
                TrackerHolder.getEventTracker().track(OpenMarketingPush(tracking))
            } catch (ignore: Exception) {
            }
        }
        // Removing the extra stops later onResume calls on the same Intent from tracking the push
        // a second time.
        intent.removeExtra("track_market_push")
    }

    open fun initializeSystemBar() {
        // Below API 23 the system bars keep their default colours; subclasses can override this
        // method to change that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.navigationBarColor = Color.WHITE
            WindowInsetsControllerCompat(window, window.decorView).run {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
    }
}

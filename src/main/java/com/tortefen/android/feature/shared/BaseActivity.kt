/*
 * Base activity that styles the system bars when it is created, passes push data to AppsFlyer, and
 * on every resume reports marketing-push opens and the screen view. Subclasses inherit this order:
 * the bar setup runs in onCreate after the platform's onCreate, and the push tracking runs before
 * the screen report on each resume.
 */
package com.tortefen.android.feature.shared

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import com.appsflyer.AppsFlyerLib
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.analytics2.OpenMarketingPush
import app.tracking.TrackerHolder

abstract class BaseActivity : ListenerActivity() {

  private fun reportScreen() {
    TorteFenApp.getInstance().trackScreenView(javaClass.simpleName, intent.data)
  }

  private fun trackingMarketingPush() {
    // The extra is a comma-separated string whose first segment is the campaign id, so "c1,ch,u"
    // sends OpenMarketingPush("c1"). An empty extra splits to [""], the trailing empty segment is
    // dropped, and segments[0] then throws; the catch below swallows that.
    intent?.getStringExtra("track_market_push")?.let { tracking ->
      try {
        val segments = tracking.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        val campaignId = segments[0]
        val userId = if (segments.size >= 3) segments[2] else null
        val channelId = if (segments.size >= 2) segments[1] else null
        TrackerHolder.getEventTracker().track(OpenMarketingPush(campaignId))
      } catch (e: Exception) {
        // Malformed tracking data is ignored.
      }
    }

    // Removing the extra after it is read means later resumes of the same intent do not report the
    // push open again.
    intent.removeExtra("track_market_push")
  }

  /**
   * @param resourceId
   * String resource of the toast message
   */
  fun showToastRes(resourceId: Int) {
    Toast.makeText(this, resources.getString(resourceId), Toast.LENGTH_SHORT).show()
  }

  /**
   * @param message
   * Toast message
   */
  fun showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }

  open fun initializeSystemBar() {
    // Only runs on API 23 and above; older devices keep the theme's bar colors. A light appearance
    // set to true gives dark icons that stay readable on the white bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.statusBarColor = Color.WHITE
      window.navigationBarColor = Color.WHITE
      val controller = WindowInsetsControllerCompat(window, window.decorView)
      controller.isAppearanceLightStatusBars = true
      controller.isAppearanceLightNavigationBars = true
    }
  }

  /**
   * initializeSystemBar is open, so an override here takes effect after the platform's onCreate.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initializeSystemBar()
    // Send push notification tracking data to AppsFlyer
    AppsFlyerLib.getInstance().sendPushNotificationData(this)
  }

  override fun onResume() {
    super.onResume()
    trackingMarketingPush()
    reportScreen()
  }
}

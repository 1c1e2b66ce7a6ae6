/*
 * Activity base adding, on top of BaseActivity, a screen report on resume under an overridable
 * name, and a finish with no exit animation preceded by the onBeforeFinish hook. Up navigation
 * from a child activity only marks the up intent and finishes. On LGE devices the menu key down is
 * consumed and the key up opens the options menu. onResume runs BaseActivity's resume steps first,
 * then trackScreen.
 */
package com.tortefen.android.feature.shared

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import com.appsflyer.AppsFlyerLib
import com.tortefen.android.app.TorteFenApp
import com.tortefen.common.utils.ScreenUtils

@SuppressLint("InflateParams")
abstract class TrackedActivity : BaseActivity() {

  /**
   * The screen name that is reported by [trackScreen].
   *
   * @return The simple name of this activity class.
   */
  open val screenName: String?
    get() = javaClass.simpleName

  override fun finish() {
    // onBeforeFinish runs while the activity is not yet finishing. overridePendingTransition(0, 0)
    // after super.finish suppresses the exit animation.
    onBeforeFinish()
    super.finish()
    overridePendingTransition(0, 0)
  }

  /**
   * Called by [onResume]. Reports the screen view with [screenName] and the intent data.
   */
  protected open fun trackScreen() {
    // A subclass can return null from screenName to skip the report.
    if (this.screenName != null) {
      TorteFenApp.getInstance().trackScreenView(screenName!!, intent.data)
    }
  }

  override fun navigateUpToFromChild(child: Activity, upIntent: Intent): Boolean {
    // Marks the up intent as a navigation intent.
    upIntent.putExtra(NAVIGATION_INTENT_KEY, true)
    // Finishes this activity and returns false to the caller.
    finish()

    return false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    AppsFlyerLib.getInstance().sendPushNotificationData(this)

    // Runs after BaseActivity's onCreate, which has already styled the system bars.
    ScreenUtils.refreshScreenMetrics(this)
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // compareTo == 0 is an exact, case-sensitive match on "LGE". On other devices the key goes
    // through normal handling.
    if (keyCode == KeyEvent.KEYCODE_MENU && Build.MANUFACTURER.compareTo("LGE") == 0) {
      return true
    }

    return super.onKeyDown(keyCode, event)
  }

  override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
    if (keyCode == KeyEvent.KEYCODE_MENU && Build.MANUFACTURER.compareTo("LGE") == 0) {
      openOptionsMenu()
      return true
    }

    return super.onKeyUp(keyCode, event)
  }

  override fun onResume() {
    super.onResume()
    trackScreen()
  }

  protected open fun onBeforeFinish() {}

  companion object {

    /**
     * Extra name that navigateUpToFromChild sets to true on the up intent.
     */
    private val NAVIGATION_INTENT_KEY = "is_navigation_intent"
  }
}

/*
 * Base class for objects that receive an activity's result, start, stop and destroy callbacks;
 * every hook does nothing by default.
 */
package com.tortefen.android.feature.shared

import android.app.Activity
import android.content.Intent

/**
 * Receives the lifecycle callbacks forwarded by [ListenerActivity].
 */
abstract class ActivityCallbacks {
  /**
   * Set only by attach; reading it before attach has run throws
   * UninitializedPropertyAccessException.
   */
  lateinit var activity: Activity

  open fun attach(activity: Activity) {
    this.activity = activity
  }

  open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

  open fun onDestroy() {}

  open fun onStart() {}

  open fun onStop() {}
}

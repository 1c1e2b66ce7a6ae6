/*
 * Holds at most one ActivityCallbacks and forwards result, start, stop and destroy events to it.
 * Setting a new listener replaces the old one, and setListener does not call attach.
 */
package com.tortefen.android.feature.shared

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

abstract class ListenerActivity : AppCompatActivity() {

  private var listener: ActivityCallbacks? = null

  protected fun getListener(): ActivityCallbacks? = listener

  protected fun setListener(listener: ActivityCallbacks?) {
    this.listener = listener
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    listener?.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Destroy is forwarded before the platform teardown, while the other three events are forwarded
   * after their super calls.
   */
  override fun onDestroy() {
    listener?.onDestroy()
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()
    listener?.onStart()
  }

  override fun onStop() {
    super.onStop()
    listener?.onStop()
  }
}

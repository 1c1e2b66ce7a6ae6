/*
 * A LiveData that carries only a refresh signal: refresh and trigger post the same RefreshEvent,
 * and each observer receives only events posted after it subscribed.
 */
package com.tortefen.android.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class RefreshLiveData : MediatorLiveData<RefreshLiveData.RefreshEvent>() {
  /**
   * Because a value is set at construction, every new observer gets one event at once, and observe
   * drops that event by skipping exactly one.
   */
  init {
    value = RefreshEvent
  }

  object RefreshEvent

  fun refresh() {
    postValue(RefreshEvent)
  }

  fun trigger() = refresh()

  // Skips the value that is current at subscription time and forwards only later ones
  override fun observe(owner: LifecycleOwner, observer: Observer<in RefreshEvent>) {
    val data = MediatorLiveData<RefreshEvent>()
    var count = 0
    data.addSource(this, Observer {
      if (count >= 1) {
        data.value = it
      } else {
        count++
      }
    })
    data.observe(owner, observer)
  }
}

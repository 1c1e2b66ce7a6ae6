package com.tortefen.android.mavericks

import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.tortefen.android.di.BaseDiDrawer
import javax.inject.Inject

abstract class BaseMvRxDrawer : BaseDiDrawer(), MvRxView {
  @Inject
  lateinit var viewModelFactoryProvider: ViewModelFactoryProvider

  // Subscriptions follow the view lifecycle when there is one, otherwise the drawer itself
  override val subscriptionLifecycleOwner: LifecycleOwner
    get() = this.viewLifecycleOwnerLiveData.value ?: this

  /**
   * Requests a render of the current state on every start, not only after a state change.
   */
  override fun onStart() {
    super.onStart()
    postInvalidate()
  }
}

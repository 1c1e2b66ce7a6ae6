/*
 * Base activity that receives an injected ViewModelFactoryProvider for its view models and asks
 * for a redraw on every start.
 */
package com.tortefen.android.mavericks

import com.airbnb.mvrx.MvRxView
import com.tortefen.android.di.BaseDiActivity
import javax.inject.Inject

abstract class BaseMvRxActivity : BaseDiActivity(), MvRxView {
  @Inject
  lateinit var viewModelFactoryProvider: ViewModelFactoryProvider

  override fun onStart() {
    super.onStart()
    postInvalidate()
  }
}

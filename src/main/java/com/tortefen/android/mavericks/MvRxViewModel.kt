/*
 * Base MvRx view model whose nested Factory builds an instance from a given initial state.
 */
package com.tortefen.android.mavericks

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState

abstract class MvRxViewModel<S : MvRxState>(initialState: S) : BaseMvRxViewModel<S>(initialState) {
  interface Factory<VM : MvRxViewModel<S>, S : MvRxState> {
    fun create(state: S): VM
  }
}

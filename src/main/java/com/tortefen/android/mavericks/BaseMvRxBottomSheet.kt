package com.tortefen.android.mavericks

import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.MvRxView
import com.tortefen.android.di.BaseDiBottomSheet

abstract class BaseMvRxBottomSheet : BaseDiBottomSheet(), MvRxView {

    // Prefer the view's lifecycle when a view exists, else the sheet itself.
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onStart() {
        super.onStart()
        // postInvalidate() runs on every start, after the base onStart completes.
        postInvalidate()
    }
    lateinit var viewModelFactoryProvider: ViewModelFactoryProvider

}

package com.tortefen.android.mavericks

import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.o0
import com.tortefen.android.di.BaseDiBottomSheet

abstract class BaseMvRxBottomSheet : BaseDiBottomSheet(), o0 {

    // Prefer the view's lifecycle when a view exists, else the sheet itself.
    override fun K(): LifecycleOwner = viewLifecycleOwnerLiveData.value ?: this

    override fun onStart() {
        super.onStart()
        // F() runs on every start, after the base onStart completes.
        F()
    }
    lateinit var viewModelFactoryProvider: ViewModelFactoryProvider

}

package com.tortefen.android.mavericks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MvRxView
import com.tortefen.android.di.BaseDi2Fragment

abstract class BaseMavericksFragment<VIEW_BINDING : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VIEW_BINDING
) : BaseDi2Fragment<VIEW_BINDING>(inflate), MvRxView {

    // Prefer the view's lifecycle when a view exists, else the fragment itself.
    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onStart() {
        super.onStart()
        // postInvalidate() runs on every start, after the base onStart completes.
        postInvalidate()
    }

    /**
     * Must be assigned before first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryProvider

}

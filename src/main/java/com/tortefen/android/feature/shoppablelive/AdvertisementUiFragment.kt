/*
 * Shows the advertisement screen, inflating its binding through AdvertisementBindingInflater, and
 * closes the host activity when the close button is tapped.
 */
package com.tortefen.android.feature.shoppablelive

import android.os.Bundle
import android.view.View
import com.tortefen.android.base.BaseFragment
import com.tortefen.android.binding.AdvertisementUiBinding as FragmentAdvertisementUiBinding

class AdvertisementUiFragment: BaseFragment<FragmentAdvertisementUiBinding>(AdvertisementBindingInflater) {
    companion object {
        fun newInstance() = AdvertisementUiFragment()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        with (binding) {
            // activity is null once the fragment is detached, so a late tap does nothing.
            closeButton.setOnClickListener {
                activity?.finish()
            }
        }
    }
}

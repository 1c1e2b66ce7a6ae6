/*
 * Translates bottom sheet state changes into the listener's callbacks: expanded calls onExpanded,
 * collapsed or hidden call onHidden, and dragging, settling and other states are ignored, as are
 * slide offsets.
 */
package com.tortefen.android.feature.shop.goodsdetail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val listener: GoodsDetailOptionView.SheetStateListener?) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> listener?.onExpanded()
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> listener?.onHidden()
            else -> {
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

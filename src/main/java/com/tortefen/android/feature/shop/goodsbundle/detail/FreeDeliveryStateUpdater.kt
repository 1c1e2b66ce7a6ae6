/*
 * Toggles the free-delivery filter for a given state and records the click. It reaches the
 * fragment through the action's model builder, and the view model through the companion.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.tortefen.android.analytics2.ClickGoodsFilterButton

internal class FreeDeliveryStateUpdater constructor(private val action: FreeDeliveryAction) :
    (GoodsBundleDetailState) -> Unit {
    private fun updateFreeDelivery(state: GoodsBundleDetailState) {
        val fragment = action.modelBuilder.fragment
        val vm = GoodsBundleDetailFragment.Companion.viewModelOf(fragment)
        // The flag is negated from the passed state, so true becomes false and false becomes true;
        // other filter fields keep their values.
        vm.updateFilter(state.filter.copy(!state.filter.isFreeDelivery))
        // The event's screen name comes from screenNameOf for the current bundle type.
        fragment.eventTracker.track(ClickGoodsFilterButton("free delivery", GoodsBundleDetailFragment.Companion.screenNameOf(fragment, state.type)))
    }

    /* public */ override fun invoke(state: GoodsBundleDetailState): Unit = updateFreeDelivery(state)
}

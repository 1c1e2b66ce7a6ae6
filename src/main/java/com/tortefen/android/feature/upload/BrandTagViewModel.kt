/*
 * Declares the brand-tag screen's actions and view state and hands them to BrandTagReducer,
 * starting from an empty list with adding enabled.
 */
package com.tortefen.android.feature.upload

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.upload.BrandTagViewModel.BrandTagAction
import com.tortefen.android.feature.upload.BrandTagViewModel.BrandTagViewData
import com.tortefen.network.model.upload.BrandTag

class BrandTagViewModel : ActionViewModel<BrandTagAction, BrandTagViewData>() {

    /**
     * Removal and partner clearing always animate, while add and set let the caller turn animation
     * off.
     */
    sealed class BrandTagAction {
        data class AddBrandTag(val brandTag: BrandTag, val isAnimate: Boolean = true) : BrandTagAction()
        data class RemoveBrandTag(val brandTag: BrandTag) : BrandTagAction()
        data class SetPartnerBrandTag(val brandTag: BrandTag, val isAnimate: Boolean = true) : BrandTagAction()
        object ClearPartnerBrandTag : BrandTagAction()
    }

    /**
     * This is an immutable state that the reducer replaces with copies. The add and remove actions
     * recompute isEnableBrandTag from the list size, and a null partnerBrandTag means no partner
     * tag is set.
     */
    data class BrandTagViewData(
        val brandTags: List<BrandTag> = listOf(),
        val partnerBrandTag: BrandTag? = null,
        val isEnableBrandTag: Boolean = true,
        val isAnimate: Boolean = true
    ) : SharedFeatureMarker

    override fun createReducer() = BrandTagReducer

    override fun createInitialViewData(): BrandTagViewData = BrandTagViewData()

}

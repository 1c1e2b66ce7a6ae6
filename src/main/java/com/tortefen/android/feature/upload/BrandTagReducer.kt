/*
 * A pure reducer that turns the current brand-tag view state plus one action into a new copied
 * state. Regular tags are deduplicated and capped, while the partner tag is kept apart from the
 * list.
 */
package com.tortefen.android.feature.upload

import com.tortefen.android.feature.upload.BrandTagViewModel.BrandTagAction
import com.tortefen.android.feature.upload.BrandTagViewModel.BrandTagViewData

object BrandTagReducer : (BrandTagViewData, BrandTagAction) -> BrandTagViewData {

    private const val LIMIT_COUNT_BRAND_TAG = 10

    override fun invoke(viewData: BrandTagViewData, action: BrandTagAction) = when (action) {
        is BrandTagAction.AddBrandTag -> {
            // Appending and then calling distinct keeps each tag's first position, so re-adding an
            // existing tag changes nothing. With 10 tags already present, a new one is cut off by
            // take.
            val newBrandTags = (viewData.brandTags + action.brandTag)
                .asSequence()
                .distinct()
                .take(LIMIT_COUNT_BRAND_TAG)
                .toList()
            viewData.copy(
                brandTags = newBrandTags,
                isEnableBrandTag = newBrandTags.size < LIMIT_COUNT_BRAND_TAG,
                isAnimate = action.isAnimate
            )
        }
        is BrandTagAction.RemoveBrandTag -> {
            val newBrandTags = viewData.brandTags - action.brandTag
            viewData.copy(
                brandTags = newBrandTags,
                isEnableBrandTag = newBrandTags.size < LIMIT_COUNT_BRAND_TAG,
                isAnimate = true
            )
        }
        is BrandTagAction.SetPartnerBrandTag -> {
            viewData.copy(
                partnerBrandTag = action.brandTag,
                isAnimate = action.isAnimate
            )
        }
        BrandTagAction.ClearPartnerBrandTag -> {
            viewData.copy(partnerBrandTag = null, isAnimate = true)
        }
    }
}

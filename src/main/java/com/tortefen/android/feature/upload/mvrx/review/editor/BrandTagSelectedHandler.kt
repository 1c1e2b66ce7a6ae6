/*
 * Callback that takes a brand tag and, through selectBrandTag, asks the editor view model to
 * remove that tag.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import com.tortefen.network.model.upload.BrandTag

class BrandTagSelectedHandler(
    private val section: ReviewEditorMediaSection,
    private val state: ReviewEditorState
) : (BrandTag) -> Unit {

    fun selectBrandTag(tag: BrandTag) {
        val viewModel = section.fragment.viewModel
        viewModel.removeBrandTag(tag)
    }

    /**
     * Invoke only forwards to selectBrandTag, so both entry points act the same.
     */
    override fun invoke(tag: BrandTag) {
        selectBrandTag(tag)
    }
}
